#!/usr/bin/env python3
"""Unpacks the AARs that Maven copied to target/aar-files and links all resources with aapt v1.

- classes.jar (and libs/*.jar) of each AAR go into target/classes, where javac, kotlinc and
  surefire find them;
- values that aapt v1 can't read are rewritten;
- target/generated-res/values/public.xml pins every entry of the first commit's R.java files that
  a resource defines (ids are defined there too), so those R files keep their values (all but
  attrs, which aapt v1 numbers 0x7f01);
- aapt writes R.java of the app package and of each library package to target/generated-sources/r
  and the resource table to target/resources.ap_, which Robolectric reads.
Usage: android-res.py APP_PACKAGE
"""
import glob, hashlib, os, re, shutil, subprocess, sys, zipfile

APP = sys.argv[1]
T = 'target'
SRC = 'src/main/java'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
# class path only: its resources clash with androidx core's
CLASSES_ONLY = {'support-compat'}


def unpack():
    for aar in sorted(glob.glob(f'{T}/aar-files/*.aar')):
        name = os.path.basename(aar)[:-4]
        out = f'{T}/aar/{name}'
        stamp = f'{out}.stamp'
        digest = hashlib.sha1(open(aar, 'rb').read()).hexdigest()
        if os.path.exists(stamp) and open(stamp).read() == digest:
            continue
        shutil.rmtree(out, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
        jars = [f'{out}/classes.jar'] + glob.glob(f'{out}/libs/*.jar')
        for jar in jars:
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    for n in z.namelist():
                        # Kotlin finds top-level functions through META-INF/*.kotlin_module
                        if (not n.startswith('META-INF/') or n.endswith('.kotlin_module')) and not n.endswith('/'):
                            z.extract(n, f'{T}/classes')
        for f in glob.glob(f'{out}/res/values*/*.xml'):
            s = open(f, encoding='utf-8').read()
            s2 = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
            s2 = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:[^"]+")', r'<attr \1', s2)
            s2 = re.sub(r'(<attr\s+name="android:[^"]+")\s+format="[^"]*"', r'\1', s2)
            if s2 != s:
                open(f, 'w', encoding='utf-8').write(s2)
        open(stamp, 'w').write(digest)


def libraries():
    """(res dir, package) of each AAR that has resources."""
    libs = []
    for d in sorted(glob.glob(f'{T}/aar/*/')):
        name = os.path.basename(d.rstrip('/'))
        if name in CLASSES_ONLY:
            continue
        m = re.search(r'package="([^"]+)"', open(f'{d}AndroidManifest.xml', encoding='utf-8').read())
        has_res = os.path.isdir(f'{d}res') and os.listdir(f'{d}res')
        libs.append((f'{d}res' if has_res else None, m.group(1), os.path.exists(f'{d}R.txt')))
    return libs


def first_commit_r():
    """{(type, name): id} of the R.java files in the source tree, and their packages."""
    entries, packages = {}, set()
    for f in glob.glob(f'{SRC}/**/R.java', recursive=True):
        packages.add(os.path.dirname(os.path.relpath(f, SRC)).replace('/', '.'))
        typ = None
        for line in open(f, encoding='utf-8'):
            m = re.search(r'class (\w+) \{', line)
            if m:
                typ = m.group(1)
                continue
            m = re.search(r'static int (\w+) = (0x[0-9a-fA-F]+|\d+);', line)
            # aapt v1 requires attr to be the first type (0x7f01): attrs can't keep 0x7f04 ids
            if m and typ not in ('styleable', 'attr'):
                entries[(typ, m.group(1))] = int(m.group(2), 0)
    return entries, packages


def defined(res_dirs):
    """(type, name) of every resource in the given res dirs."""
    have = set()
    tags = {'color', 'dimen', 'string', 'style', 'attr', 'bool', 'integer', 'array',
            'string-array', 'integer-array', 'plurals', 'drawable'}
    for r in res_dirs:
        for d in glob.glob(f'{r}/*/'):
            typ = os.path.basename(d.rstrip('/')).split('-')[0]
            for f in os.listdir(d):
                if typ != 'values':
                    have.add((typ, f.split('.')[0]))
                    continue
                s = open(os.path.join(d, f), encoding='utf-8').read()
                for tag, name in re.findall(r'<([\w-]+)\s[^>]*?\bname="([^":]+)"', s):
                    if tag in tags:
                        have.add(({'string-array': 'array', 'integer-array': 'array'}.get(tag, tag), name))
                for typ2, name in re.findall(r'<item\s+type="(\w+)"\s+name="([^"]+)"', s) + \
                        [(b, a) for a, b in re.findall(r'<item\s+name="([^"]+)"\s+type="(\w+)"', s)]:
                    have.add((typ2, name))
    return have


def main():
    unpack()
    libs = libraries()
    entries, r_packages = first_commit_r()
    res_dirs = ['src/main/res'] if os.path.isdir('src/main/res') else []
    res_dirs += [r for r, _, _ in libs if r]
    have = defined(res_dirs)
    gen = f'{T}/generated-res/values'
    os.makedirs(gen, exist_ok=True)
    lines = ['<?xml version="1.0" encoding="utf-8"?>', '<resources>']
    for (typ, name), rid in sorted(entries.items(), key=lambda e: e[1]):
        if typ == 'id' and ('id', name) not in have:
            lines.append(f'  <item type="id" name="{name}"/>')
        if typ == 'id' or (typ, name) in have:
            lines.append(f'  <public type="{typ}" name="{name}" id="0x{rid:08x}"/>')
    lines.append('</resources>')
    open(f'{gen}/public.xml', 'w', encoding='utf-8').write('\n'.join(lines) + '\n')

    extra = sorted({p for _, p, rtxt in libs if rtxt} - r_packages - {APP})
    rdir = f'{T}/generated-sources/r'
    shutil.rmtree(rdir, ignore_errors=True)
    os.makedirs(rdir)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--non-constant-id',
           '-M', 'src/main/AndroidManifest.xml', '-I', FRAMEWORK, '-J', rdir,
           '-F', f'{T}/resources.ap_', '--extra-packages', ':'.join(extra)]
    for r in res_dirs + [f'{T}/generated-res']:
        cmd += ['-S', r]
    if os.path.isdir('src/main/assets'):  # Robolectric reads assets from this apk
        cmd += ['-A', 'src/main/assets']
    subprocess.run(cmd, check=True)
    # the first commit's R files stay: drop any that aapt wrote for their packages
    for p in r_packages:
        f = f'{rdir}/{p.replace(".", "/")}/R.java'
        if os.path.exists(f):
            os.remove(f)

    cfg = f'{T}/test-classes/com/android/tools'
    os.makedirs(cfg, exist_ok=True)
    here = os.getcwd()
    with open(f'{cfg}/test_config.properties', 'w') as f:
        f.write(f'android_merged_manifest={here}/src/main/AndroidManifest.xml\n'
                f'android_resource_apk={here}/{T}/resources.ap_\n'
                f'android_merged_assets={here}/src/main/assets\n'
                f'android_custom_package={APP}\n')


main()
