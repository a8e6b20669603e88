/*
 * Lazily creates one shared ActionDaoManager for ListenerBean keyed by String, from the context
 * that init stores; init should run first, or the manager is built with a null context.
 */
package com.zaltabex.libbasecoreui.db;

import android.content.Context;

import com.zaltabex.libbasecoreui.db.manager.ActionDaoManager;

public class DaoUtils {

   private static ActionDaoManager<ListenerBean ,String> listenerManager;


   public static Context context;

   public static  ActionDaoManager<ListenerBean ,String> getListenerManager(){
       if (listenerManager==null){
           listenerManager=new ActionDaoManager<>(context);
       }
        return listenerManager;
   }

   public static void init(Context context){
       DaoUtils.context=context;
   }

}
