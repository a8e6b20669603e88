/*
 * Sets up the app process. It keeps itself in a static field for code without a Context, opens the
 * listening database through DaoUtils, then starts ARouter with a fixed table that maps route
 * paths to activities. Before ARouter.init runs, ARouter's SharedPreferences cache is filled so
 * that init reads the index class names from there. The routes are then registered one group at a
 * time from ROUTES.
 */
package com.zaltabex.libbasecoreui;

import android.app.Application;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.Consts;
import com.zaltabex.libbasecoreui.db.DaoUtils;
import com.zaltabex.libbasecoreui.ui.PrivacySettingActivity;
import com.zaltabex.module_user.ui.login.LoginActivity;
import com.zaltabex.module_user.ui.userinfo.UserInfoActivity;
import com.zaltabex.module_user.ui.vip.OpenVipActivity;
import com.zenvatro.module_play_video.activity.VideoListPlayActivity;
import com.zenvatro.module_play_video.activity.VideoUrlPlayActivity;

import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * The app's Application: opens the listening database helper and ARouter with the app's routes.
 */
public class BaseApplication extends Application {

    /**
     * Null until onCreate runs; MmkvUtils reaches SharedPreferences through it.
     */
    private static BaseApplication application;

    /** Route path to the activity behind it. This build has no ARouter annotation processor. */
    private static final Map<String, Class<?>> ROUTES = new LinkedHashMap<>();

    static {
        // Every path has the form /group/..., and the text between the first two slashes becomes
        // its group; e.g. /usermodule/route/USER_LOGIN is in group usermodule.
        ROUTES.put("/PermissionCenter/route/PRIVACY_SETTING_ACTIVITY", PrivacySettingActivity.class);
        ROUTES.put("/usermodule/route/USER_LOGIN", LoginActivity.class);
        ROUTES.put("/usermodule/route/USER_INFO_ACTIVITY", UserInfoActivity.class);
        ROUTES.put("/usermodule/route/USER_OPEN_VIP_ACTIVITY", OpenVipActivity.class);
        ROUTES.put("/playvideo/route/ACTIVITY_VIDEO_LIST_PLAY", VideoListPlayActivity.class);
        ROUTES.put("/playvideo/route/ACTIVITY_VIDEO_URL_PLAY", VideoUrlPlayActivity.class);
    }

    public static BaseApplication getApplication() {
        return application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before DaoUtils.init and initRouter, so anything they reach that calls
        // getApplication finds it.
        application = this;
        DaoUtils.init(this);
        initRouter();
    }

    private void initRouter() {
        // ARouter reads its route index from a dex scan, or from this cache when the version is
        // unchanged. Without annotation processing only the library's own index classes exist, so
        // they are given here and the app's routes are added below.
        try {
            // The app's own package is always installed, so a NameNotFoundException here means
            // startup cannot go on and it is rethrown as IllegalStateException.
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            SharedPreferences sp = getSharedPreferences(Consts.AROUTER_SP_CACHE_KEY, MODE_PRIVATE);
            // commit returns only after the write, so the index set and version values are in
            // place before ARouter.init reads them; the set replaces any set saved earlier.
            sp.edit()
                    .putStringSet(Consts.AROUTER_SP_KEY_MAP, new HashSet<>(Arrays.asList(
                            Consts.ROUTE_ROOT_PAKCAGE + ".ARouter$$Root$$arouterapi",
                            Consts.ROUTE_ROOT_PAKCAGE + ".ARouter$$Providers$$arouterapi")))
                    .putString(Consts.LAST_VERSION_NAME, info.versionName)
                    .putInt(Consts.LAST_VERSION_CODE, info.versionCode)
                    .commit();
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        // Must come before the addRouteGroup calls below, which use the initialised instance.
        ARouter.init(this);
        // addRouteGroup takes the routes of one group at a time
        Set<String> groups = new LinkedHashSet<>();
        for (String path : ROUTES.keySet()) {
            // indexOf('/', 1) finds the slash that ends the group:
            // "/playvideo/route/ACTIVITY_VIDEO_URL_PLAY" gives "playvideo". A path without a
            // second slash would make substring throw. The LinkedHashSet keeps each group once, in
            // table order, so the six routes give three groups.
            groups.add(path.substring(1, path.indexOf('/', 1)));
        }
        for (String group : groups) {
            // Each group's loader scans the whole table and keeps the paths under its own prefix,
            // so the three usermodule routes land in one atlas. Including the trailing slash in
            // the prefix keeps a group from matching another group whose name begins the same way.
            ARouter.getInstance().addRouteGroup(atlas -> {
                for (Map.Entry<String, Class<?>> route : ROUTES.entrySet()) {
                    String path = route.getKey();
                    if (path.startsWith("/" + group + "/")) {
                        // null means the route declares no parameter types.
                        atlas.put(path, RouteMeta.build(RouteType.ACTIVITY, route.getValue(), path, group,
                                null, -1, Integer.MIN_VALUE));
                    }
                }
            });
        }
    }
}
