#!/usr/bin/env python3
"""Compiles the app's resources with Debian's aapt, as the Android build would:
merged manifest, resources .ap_ (read by Robolectric), R for the app and for each library package.
Usage: resources.py <basedir> <target> <aapt> <framework-res.apk> <file listing unpacked AAR folders>"""
import os, re, shutil, subprocess, sys
import xml.etree.ElementTree as ET

base, target, aapt, framework, listing = sys.argv[1:6]
out = os.path.join(target, 'android')
libs = [l for l in open(listing).read().split('\n') if l]
ANDROID = '{http://schemas.android.com/apk/res/android}'
APP_PACKAGE = 'com.quaranix.a35.scottsight'
# The project holds androidx.recyclerview.R with fixed ids; those ids are pinned in the table below.
OWN_R = {'androidx.recyclerview': os.path.join(base, 'src/main/java/androidx/recyclerview/R.java')}
# android: attributes newer than the API 29 framework that aapt compiles against
NEWER_ATTRS = ('lStar', 'fontVariationSettings', 'ttcIndex')


def lib_package(d):
    return ET.parse(os.path.join(d, 'AndroidManifest.xml')).getroot().get('package')


def merge_manifest():
    ET.register_namespace('android', ANDROID[1:-1])
    ET.register_namespace('tools', 'http://schemas.android.com/tools')
    root = ET.parse(os.path.join(base, 'src/main/AndroidManifest.xml')).getroot()
    app = root.find('application')
    named = {(e.tag, e.get(ANDROID + 'name')): e for e in list(root) + list(app)}
    for d in libs:
        text = open(os.path.join(d, 'AndroidManifest.xml')).read().replace('${applicationId}', APP_PACKAGE)
        lib = ET.fromstring(text)
        for e in [e for e in lib if e.tag in ('uses-permission', 'permission')] + list(lib.findall('application/*')):
            key = (e.tag, e.get(ANDROID + 'name'))
            if key in named:  # same component declared twice: merge its meta-data
                have = {(c.tag, c.get(ANDROID + 'name')) for c in named[key]}
                named[key].extend(c for c in e if (c.tag, c.get(ANDROID + 'name')) not in have)
                continue
            named[key] = e
            (root if e.tag in ('uses-permission', 'permission') else app).append(e)
    for e in root.iter():
        for a in [a for a in e.attrib if a.startswith('{http://schemas.android.com/tools}')]:
            del e.attrib[a]
    path = os.path.join(out, 'AndroidManifest.xml')
    ET.ElementTree(root).write(path, encoding='utf-8', xml_declaration=True)
    return path


def filter_res(d, dest, macros):
    """Rewrites what Debian's API 29 aapt rejects in the library's res."""
    src = os.path.join(d, 'res')
    if not os.path.isdir(src):
        return None
    for folder in sorted(os.listdir(src)):
        v = re.search(r'-v(\d+)', folder)
        if v and int(v.group(1)) >= 30:
            continue
        for name in os.listdir(os.path.join(src, folder)):
            text = open(os.path.join(src, folder, name), 'rb').read()
            if name.endswith('.xml'):
                text = filter_xml(text.decode('utf-8'), folder, macros).encode('utf-8')
            os.makedirs(os.path.join(dest, folder), exist_ok=True)
            open(os.path.join(dest, folder, name), 'wb').write(text)
    return dest if os.path.isdir(dest) else None


def filter_xml(t, folder, macros):
    t = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], t)
    t = re.sub(r'\s*<macro name="[^"]*">[^<]*</macro>', '', t)
    for a in NEWER_ATTRS:
        t = re.sub(r'\s*android:%s="[^"]*"' % a, '', t)
        t = re.sub(r'\s*<attr name="android:%s"\s*/>' % a, '', t)
        t = re.sub(r'\s*<item name="android:%s">[^<]*</item>' % a, '', t)
    if folder.startswith('values'):
        t = re.sub(r'<id name="([^"]*)"\s*/>', r'<item type="id" name="\1"/>', t)
        t = re.sub(r'<id name="([^"]*)">([^<]*)</id>', r'<item type="id" name="\1">\2</item>', t)
        t = re.sub(r'<dimen name="([^"]*)">([\d.]+%p?)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', t)
        t = re.sub(r'<attr format="[^"]*" (name="android:\w+")', r'<attr \1', t)
        t = re.sub(r'(<attr name="android:\w+") format="[^"]*"', r'\1', t)
    else:
        t = re.sub(r'"@id/', '"@+id/', t)
    return t


def aapt_package(manifest, res_dirs, gen=None, symbols=None, apk=None):
    cmd = [aapt, 'package', '-f', '--auto-add-overlay', '--no-version-vectors', '-M', manifest, '-I', framework]
    for r in res_dirs:
        cmd += ['-S', r]
    assets = os.path.join(base, 'src/main/assets')
    if os.path.isdir(assets) and apk:
        cmd += ['-A', assets]
    if gen:
        os.makedirs(gen, exist_ok=True)
        cmd += ['-m', '-J', gen]
    if symbols:
        os.makedirs(symbols, exist_ok=True)
        cmd += ['--output-text-symbols', symbols]
    if apk:
        cmd += ['-F', apk]
    subprocess.run(cmd, check=True)


def read_symbols(path):
    table = {}
    for line in open(path):
        m = re.match(r'(int\[\]|int) (\w+) (\w+) (.*)', line.strip())
        if m:
            table[(m.group(1), m.group(2), m.group(3))] = m.group(4)
    return table


def write_r(package, entries, gen):
    types = {}
    for (kind, typ, name), value in entries:
        types.setdefault(typ, []).append('    public static %s %s = %s;' % (kind, name, value))
    body = ''.join('  public static final class %s {\n%s\n  }\n' % (t, '\n'.join(v)) for t, v in sorted(types.items()))
    folder = os.path.join(gen, *package.split('.'))
    os.makedirs(folder, exist_ok=True)
    open(os.path.join(folder, 'R.java'), 'w').write('package %s;\n\npublic final class R {\n%s}\n' % (package, body))


def pinned_ids():
    """Ids that the project's own R classes carry, as {(type, name): id}."""
    pins = {}
    for path in OWN_R.values():
        typ = None
        for line in open(path):
            c = re.match(r'\s*public static final class (\w+)', line)
            if c:
                typ = c.group(1)
            m = re.match(r'\s*public static final int (\w+) = (\d+);', line)
            if m and typ != 'styleable':
                pins[(typ, m.group(1))] = int(m.group(2))
    return pins


def public_xml(symbols, pins):
    """Gives every type an explicit type id (Debian's aapt needs attr first otherwise) and pins the fixed ids."""
    fixed = {t: (i >> 16) & 0xff for (t, _), i in pins.items()}
    types = sorted({t for (k, t, _) in symbols if k == 'int' and t != 'styleable'})
    free = iter(i for i in range(3, 0x7f) if i not in fixed.values())
    lines = []
    for t in types:
        tid = fixed.get(t) or next(free)
        names = [n for (k, ty, n) in symbols if k == 'int' and ty == t]
        taken = {i & 0xffff for (ty, _), i in pins.items() if ty == t}
        for (ty, n), i in pins.items():
            if ty == t:
                lines.append('<public type="%s" name="%s" id="0x%08x"/>' % (t, n, i))
        # R names turn a style's dots into '_': pick a name that reads the same both ways
        first = next(n for n in sorted(names) if (t, n) not in pins and (t != 'style' or '_' not in n))
        lines.append('<public type="%s" name="%s" id="0x7f%02x%04x"/>' % (t, first, tid, min(set(range(len(names) + 1)) - taken)))
    folder = os.path.join(out, 'public', 'values')
    os.makedirs(folder, exist_ok=True)
    open(os.path.join(folder, 'public.xml'), 'w').write('<resources>\n%s\n</resources>\n' % '\n'.join(lines))
    return os.path.dirname(folder)


def main():
    os.makedirs(out, exist_ok=True)
    manifest = merge_manifest()
    macros = {}
    for d in libs:
        for p in [os.path.join(d, 'res', f) for f in ('values/values.xml',)]:
            if os.path.exists(p):
                macros.update(re.findall(r'<macro name="([^"]*)">([^<]*)</macro>', open(p).read()))
    res_root = os.path.join(out, 'libres')
    shutil.rmtree(res_root, ignore_errors=True)
    res = [os.path.join(base, 'src/main/res')]
    res += [r for r in (filter_res(d, os.path.join(res_root, os.path.basename(d)), macros) for d in libs) if r]
    aapt_package(manifest, res, gen=os.path.join(out, 'pass1'), symbols=os.path.join(out, 'pass1'))
    pins = pinned_ids()
    first = read_symbols(os.path.join(out, 'pass1', 'R.txt'))
    res.insert(1, public_xml(first, pins))
    gen = os.path.join(target, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    aapt_package(manifest, res, gen=gen, symbols=os.path.join(out, 'final'), apk=os.path.join(out, 'resources.ap_'))
    final = read_symbols(os.path.join(out, 'final', 'R.txt'))
    for (t, n), i in pins.items():
        if int(final[('int', t, n)], 16) != i:
            sys.exit('pinned id %s/%s is 0x%s, not 0x%08x' % (t, n, final[('int', t, n)], i))
    packages = {}
    for d in libs:
        txt = os.path.join(d, 'R.txt')
        pkg = lib_package(d)
        if os.path.exists(txt) and pkg not in OWN_R and pkg != APP_PACKAGE:
            packages.setdefault(pkg, set()).update(read_symbols(txt))
    for pkg, keys in packages.items():
        entries = [((('final int[]' if k == 'int[]' else 'final int'), t, n),
                    final.get((k, t, n), '{}' if k == 'int[]' else '0')) for (k, t, n) in sorted(keys)]
        write_r(pkg, entries, gen)
    props = os.path.join(target, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(props, exist_ok=True)
    open(os.path.join(props, 'test_config.properties'), 'w').write(
        'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n'
        % (manifest, os.path.join(out, 'resources.ap_'), APP_PACKAGE))


main()
