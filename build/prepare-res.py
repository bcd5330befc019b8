#!/usr/bin/env python3
"""Unpacks the AARs Maven resolved, filters their res and the app's for aapt v1, runs aapt,
writes R for the app and every library package, and Robolectric's test_config.properties."""
import os, re, glob, shutil, subprocess, zipfile
import xml.etree.ElementTree as ET

T = os.path.abspath('target'); A = T + '/aar'; U = A + '/unpacked'; GEN = T + '/generated-sources/r'
FW = '/usr/share/android-framework-res/framework-res.apk'
ANDROID = 'http://schemas.android.com/apk/res/android'
for p, u in [('android', ANDROID), ('aapt', 'http://schemas.android.com/aapt'),
             ('app', 'http://schemas.android.com/apk/res-auto'), ('tools', 'http://schemas.android.com/tools')]:
    ET.register_namespace(p, u)

def paths(f): return [p for p in open(f).read().strip().split(os.pathsep) if p]

def inputs():
    for p in ['pom.xml', __file__, 'src/main/AndroidManifest.xml']: yield p
    for d in ['src/main/res', 'src/main/assets']:
        for r, _, fs in os.walk(d):
            yield r
            for f in fs: yield os.path.join(r, f)

def key(aar): return '/'.join(aar.split('/')[-4:-2])  # group-tail/artifact

def order(aars):  # dependents before dependencies, by each AAR's POM
    by = {key(a): a for a in aars}; seen, out = set(), []
    def visit(k):
        if k in seen: return
        seen.add(k)
        pom = re.sub(r'(?s)<dependencyManagement>.*?</dependencyManagement>', '', open(by[k][:-4] + '.pom').read())
        for d in re.findall(r'(?s)<dependency>(.*?)</dependency>', pom):
            g = re.search('<groupId>(.*?)</groupId>', d).group(1); a = re.search('<artifactId>(.*?)</artifactId>', d).group(1)
            if g.split('.')[-1] + '/' + a in by: visit(g.split('.')[-1] + '/' + a)
        out.append(k)
    for a in aars: visit(key(a))
    return [by[k] for k in reversed(out)]

def unpack(aar, classes):
    d = U + '/' + key(aar).replace('/', '-')
    with zipfile.ZipFile(aar) as z:
        z.extractall(d)
    for j in [d + '/classes.jar'] + glob.glob(d + '/libs/*.jar'):
        if os.path.exists(j):
            with zipfile.ZipFile(j) as z:
                z.extractall(classes, [n for n in z.namelist() if not n.startswith('META-INF/MANIFEST') and n != 'module-info.class'])
    return d

def fw_attrs():
    out = subprocess.run(['aapt', 'd', 'resources', FW], capture_output=True, text=True).stdout
    return set(re.findall(r'android:attr/(\w+):', out))

def fix_values(s, known):
    s = re.sub(r'(?s)<macro name="[^"]*">.*?</macro>', '', s)
    s = re.sub(r'<id\b([^>]*?)\s*/>', r'<item type="id"\1/>', s)
    s = re.sub(r'<id\b([^>]*)>\s*</id>', r'<item type="id"\1/>', s)
    s = re.sub(r'<dimen\b([^>]*)>([^<]*%)</dimen>', r'<item type="dimen" format="fraction"\1>\2</item>', s)
    def attr(m):  # android:x in styleables: no format; ones unknown to API 29 become local attrs android_x
        t = m.group(0); n = re.search(r'name="android:(\w+)"', t)
        if not n: return t
        t = re.sub(r'\s+format="[^"]*"', '', t)
        return t if n.group(1) in known else t.replace('name="android:', 'name="android_').replace(
            '<attr', '<attr format="reference|string|integer|boolean|color|float|dimension|fraction"', 1)
    s = re.sub(r'<attr\b[^>]*>', attr, s)
    s = re.sub(r'(?s)<item name="android:(\w+)"[^>]*>.*?</item>', lambda m: m.group(0) if m.group(1) in known else '', s)
    return s

def fix_xml(s, known):
    s = s.replace('"@id/', '"@+id/')
    return re.sub(r'\sandroid:(\w+)="[^"]*"', lambda m: m.group(0) if m.group(1) in known else '', s)

INLINE = {'drawable': 'drawable', 'animation': 'animator', 'interpolator': 'interpolator'}

def split_inline(path, qual):  # <aapt:attr> -> files of their own (aapt v1 drops them)
    n = [0]; base = os.path.basename(path)[:-4]; res = os.path.dirname(os.path.dirname(path))
    def walk(el):
        for parent in el.iter():
            for c in list(parent):
                if c.tag != '{http://schemas.android.com/aapt}attr': continue
                attr = c.get('name').split(':')[-1]; kids = list(c)
                if attr not in INLINE or len(kids) != 1: continue
                n[0] += 1; name = '%s__%d' % (base, n[0]); typ = INLINE[attr]
                os.makedirs(res + '/' + typ + qual, exist_ok=True)
                walk(kids[0])
                ET.ElementTree(kids[0]).write(res + '/' + typ + qual + '/' + name + '.xml', 'utf-8', True)
                parent.remove(c); parent.set('{%s}%s' % (ANDROID, attr), '@%s/%s' % (typ, name))
    tree = ET.parse(path); walk(tree.getroot()); tree.write(path, 'utf-8', True)

def filter_res(src, dst, known, macros, navs):
    for folder in sorted(os.listdir(src)):
        parts = folder.split('-')
        if any(re.fullmatch(r'v(\d+)', q) and int(q[1:]) >= 30 for q in parts): continue
        qual = folder[len(parts[0]):]; typ = 'xml' if parts[0] == 'navigation' else parts[0]
        os.makedirs(dst + '/' + typ + qual, exist_ok=True)
        for f in os.listdir(src + '/' + folder):
            sp, dp = src + '/' + folder + '/' + f, dst + '/' + typ + qual + '/' + f
            if parts[0] == 'navigation': navs.add(f.split('.')[0])
            if not f.endswith('.xml'): shutil.copyfile(sp, dp); continue
            s = open(sp, encoding='utf-8').read()
            s = re.sub(r'@macro/(\w+)', lambda m: macros.get(m.group(1), m.group(0)), s)
            s = fix_values(s, known) if typ == 'values' else fix_xml(s, known)
            open(dp, 'w', encoding='utf-8').write(s)
            if 'aapt:attr' in s: split_inline(dp, qual)

def read_rtxt(p):  # (type, name) -> (javatype, value)
    out = {}
    for line in open(p):
        m = re.match(r'(int\[\]|int) (\w+) (\w+) (.*)', line.strip())
        if m: out[(m.group(2), m.group(3))] = (m.group(1), m.group(4))
    return out

def write_r(pkg, entries, app):
    types = {}
    for (t, n), (jt, v) in entries.items():
        jt, v = app.get(('xml' if t == 'navigation' else t, n), (jt, '{}' if jt == 'int[]' else '0'))
        types.setdefault(t, []).append('public static final %s %s=%s;' % (jt, n, v))
    d = GEN + '/' + pkg.replace('.', '/'); os.makedirs(d, exist_ok=True)
    with open(d + '/R.java', 'w') as f:
        f.write('package %s;\npublic final class R {\n' % pkg)
        for t in sorted(types): f.write('public static final class %s {\n%s\n}\n' % (t, '\n'.join(sorted(types[t]))))
        f.write('}\n')

def manifest_pkg(s):
    m = re.search(r'<manifest\b[^>]*\bpackage="([^"]+)"', s); return m and m.group(1)

def main():
    stamp = T + '/res.stamp'
    if os.path.exists(stamp) and os.path.isdir(T + '/classes/androidx') and all(os.path.getmtime(p) <= os.path.getmtime(stamp) for p in inputs() if os.path.exists(p)):
        return
    for d in [U, T + '/res', GEN]: shutil.rmtree(d, ignore_errors=True)
    os.makedirs(T + '/tmp', exist_ok=True); os.makedirs(GEN, exist_ok=True)
    main_aars = order(paths(A + '/main.txt')); test_aars = [a for a in paths(A + '/test.txt') if a not in main_aars]
    libs = [unpack(a, T + '/classes') for a in main_aars]
    for a in test_aars: unpack(a, T + '/test-classes')
    known = fw_attrs(); macros = {}
    for v in glob.glob(U + '/*/res/values*/*.xml') + glob.glob('src/main/res/values*/*.xml'):
        for n, val in re.findall(r'(?s)<macro name="([^"]+)">(.*?)</macro>', open(v, encoding='utf-8').read()):
            macros[n] = val.strip()
    navs, dirs = set(), []
    for name, src in [('app', 'src/main/res')] + [(os.path.basename(d), d + '/res') for d in libs]:
        if os.path.isdir(src):
            filter_res(src, T + '/res/' + name, known, macros, navs if name == 'app' else set()); dirs.append(T + '/res/' + name)
    M = 'src/main/AndroidManifest.xml'; man = open(M, encoding='utf-8').read() if os.path.exists(M) else '<manifest/>'
    pkg = manifest_pkg(man) or 'clock.digital.wallpaper.live.digitalclocklivewallpaper'
    if not manifest_pkg(man): man = re.sub(r'<manifest\b', '<manifest package="%s"' % pkg, man, 1)
    open(T + '/AndroidManifest.xml', 'w', encoding='utf-8').write(fix_xml(man, known))
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '--no-crunch', '-I', FW,
           '-M', T + '/AndroidManifest.xml', '-F', T + '/resources.ap_', '-J', GEN, '--output-text-symbols', A]
    for d in dirs: cmd += ['-S', d]
    if os.path.isdir('src/main/assets'): cmd += ['-A', 'src/main/assets']
    subprocess.run(cmd, check=True)
    app = read_rtxt(A + '/R.txt')
    rj = GEN + '/' + pkg.replace('.', '/') + '/R.java'  # R.navigation: the graphs compiled as xml
    nav = ''.join('public static final int %s=%s;' % (n, app[('xml', n)][1]) for n in sorted(navs))
    s = open(rj).read(); i = s.rindex('}'); open(rj, 'w').write(s[:i] + 'public static final class navigation {%s}\n}\n' % nav)
    pkgs = {}
    for d in libs:
        lp = manifest_pkg(open(d + '/AndroidManifest.xml').read())
        if lp and lp != pkg and os.path.exists(d + '/R.txt') and os.path.getsize(d + '/R.txt'):
            pkgs.setdefault(lp, {}).update(read_rtxt(d + '/R.txt'))
    for lp, e in pkgs.items(): write_r(lp, e, app)
    open(A + '/r-packages.txt', 'w').write('\n'.join(sorted(pkgs)) + '\n')
    os.makedirs(T + '/test-classes/com/android/tools', exist_ok=True)
    open(T + '/test-classes/com/android/tools/test_config.properties', 'w').write(
        'android_resource_apk=%s/resources.ap_\nandroid_merged_manifest=%s/AndroidManifest.xml\nandroid_custom_package=%s\n' % (T, T, pkg))
    open(stamp, 'w').close()

main()
