#!/usr/bin/env python3
"""Build step run by Maven (generate-sources): puts the unpacked AARs' classes on the class path,
makes their res/ readable by Debian's aapt, and compiles the app's and the libraries' resources
into R.java files and the resource package that Robolectric reads.

Usage: python3 tools/resources.py TARGET_DIR SOURCE_DIR LEFT_OUT (R.java files go to SOURCE_DIR; res/... lines
of the LEFT_OUT list are resource files left out)
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
target = os.path.abspath(sys.argv[1])
root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
aars = os.path.join(target, "aars")
classes = os.path.join(target, "classes")
lib_res = os.path.join(target, "aar-res")
gen = os.path.abspath(sys.argv[2])
manifest = os.path.join(root, "src", "main", "AndroidManifest.xml")
left_out = os.path.join(root, sys.argv[3])


def unpack_aars():
    files = os.path.join(target, "aar-files")
    for f in sorted(os.listdir(files)):
        dst = os.path.join(aars, f[:-len(".aar")])
        if not os.path.isdir(dst):
            with zipfile.ZipFile(os.path.join(files, f)) as z:
                z.extractall(dst)


def unpack_classes():
    stamp = os.path.join(classes, ".aar-classes")
    names = "\n".join(sorted(os.listdir(aars)))
    if os.path.exists(stamp) and open(stamp).read() == names:
        return
    os.makedirs(classes, exist_ok=True)
    for name in sorted(os.listdir(aars)):
        jars = [os.path.join(aars, name, "classes.jar")]
        libs = os.path.join(aars, name, "libs")
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith(".jar")]
        for jar in jars:
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    z.extractall(classes, [n for n in z.namelist() if not n.startswith("META-INF/")])
    with open(stamp, "w") as f:
        f.write(names)


def too_new(folder):
    m = re.search(r"-v(\d+)$", folder)
    return m is not None and int(m.group(1)) >= 30


def fix_values(text):
    text = re.sub(r"<!--.*?-->", "", text, flags=re.S)
    macros = dict(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text))
    text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
    text = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    text = text.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')

    def styleable(m):
        seen = set()
        out = []
        for attr in re.finditer(r"<attr\b[^>]*?(?:/>|>.*?</attr>)", m.group(2), re.S):
            a = attr.group(0)
            name = re.search(r'name="([^"]+)"', a).group(1)
            if name in seen:
                continue
            seen.add(name)
            if name.startswith("android:"):
                a = '<attr name="%s"/>' % name
            out.append(a)
        return m.group(1) + "\n".join(out) + m.group(3)

    return re.sub(r"(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)", styleable, text, flags=re.S)


def fix_xml(text, folder):
    text = re.sub(r"@macro/([A-Za-z0-9_.]+)", r"@null", text)
    if folder.startswith("layout"):
        text = text.replace('"@id/', '"@+id/')
    return text


def prepare_library(name):
    src = os.path.join(aars, name, "res")
    dst = os.path.join(lib_res, name)
    if os.path.isdir(dst):
        return dst
    os.makedirs(dst)
    for folder in os.listdir(src):
        if too_new(folder):
            continue
        os.makedirs(os.path.join(dst, folder), exist_ok=True)
        for f in os.listdir(os.path.join(src, folder)):
            path = os.path.join(src, folder, f)
            out = os.path.join(dst, folder, f)
            if not f.endswith(".xml"):
                shutil.copy(path, out)
                continue
            with open(path, encoding="utf-8") as fh:
                text = fh.read()
            text = fix_values(text) if folder.startswith("values") else fix_xml(text, folder)
            text = re.sub(r'\s(?:android:)?lStar="[^"]*"', "", text) if folder.startswith("color") else text
            with open(out, "w", encoding="utf-8") as fh:
                fh.write(text)
    return dst


def package_of(name):
    with open(os.path.join(aars, name, "AndroidManifest.xml"), encoding="utf-8") as fh:
        return re.search(r'package="([^"]+)"', fh.read()).group(1)


def app_res():
    with open(left_out, encoding="utf-8") as fh:
        skip = {line.strip() for line in fh if line.startswith("res/")}
    dst = os.path.join(target, "res")
    shutil.rmtree(dst, ignore_errors=True)
    shutil.copytree(os.path.join(root, "src", "main", "res"), dst,
                    ignore=lambda d, names: [n for n in names if os.path.relpath(os.path.join(d, n), os.path.join(root, "src", "main")) in skip])
    return dst


def main():
    unpack_aars()
    unpack_classes()
    libraries = [n for n in sorted(os.listdir(aars)) if os.path.isdir(os.path.join(aars, n, "res"))]
    dirs = [prepare_library(n) for n in libraries]
    packages = sorted({package_of(n) for n in os.listdir(aars)
                       if os.path.exists(os.path.join(aars, n, "AndroidManifest.xml"))})
    os.makedirs(gen, exist_ok=True)
    apk = os.path.join(target, "resources.ap_")
    cmd = ["aapt", "package", "-f", "-m", "-M", manifest, "-S", app_res()]
    for d in dirs:
        cmd += ["-S", d]
    cmd += ["--auto-add-overlay", "-I", FRAMEWORK, "-J", gen, "-F", apk,
            "--extra-packages", ":".join(p for p in packages if p != "ir.torvitia.smsmafia")]
    subprocess.run(cmd, check=True)
    config = os.path.join(classes, "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as fh:
        fh.write("android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=ir.torvitia.smsmafia\n"
                 % (apk, manifest))


main()
