#!/usr/bin/env python3
"""Resource step of the build (run by Maven in generate-sources).

Unpacks each AndroidX/Material AAR copied to target/aars (classes into target/classes,
res/ into target/aar-res after rewriting what Debian's aapt 1 cannot read), runs aapt over
src/main/res, stubs/res and the libraries' res, and writes R.java files plus Robolectric's
test_config.properties.
"""
import glob
import os
import re
import shutil
import subprocess
import sys
import zipfile
import fcntl

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, "target")
AARS = os.path.join(TARGET, "aars")
CLASSES = os.path.join(TARGET, "classes")
LIBRES = os.path.join(TARGET, "aar-res")
GEN = os.path.join(TARGET, "generated-sources", "r")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
STUB_RES = os.path.join(ROOT, "stubs", "res")
STUB_PACKAGES = ["com.amap.api.navi"]


def inline_macros(text, macros):
    for _ in range(3):
        text = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
    return text


def rewrite_values(text):
    text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
    text = re.sub(r'\s*<attr name="android:lStar"\s*/>', "", text)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)
    text = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"', r'<attr name="\1"', text)
    text = re.sub(r'<dimen name="([^"]+)">(-?[0-9.]+%)</dimen>',
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)

    def dedupe(match):
        seen, out = set(), []
        for line in match.group(0).split("\n"):
            m = re.match(r'\s*<attr name="([^"]+)"\s*/>', line)
            if m:
                if m.group(1) in seen:
                    continue
                seen.add(m.group(1))
            out.append(line)
        return "\n".join(out)
    return re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', dedupe, text, flags=re.S)


def rewrite_any(text):
    return re.sub(r'\s*android:lStar="[^"]*"', "", text)


def unpack(aar):
    name = os.path.basename(aar)[:-4]
    dest = os.path.join(LIBRES, name)
    stamp = os.path.join(dest, ".done")
    package = None
    with zipfile.ZipFile(aar) as z:
        manifest = z.read("AndroidManifest.xml").decode("utf-8")
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        if os.path.exists(stamp):
            return package, dest
        shutil.rmtree(dest, ignore_errors=True)
        os.makedirs(dest)
        macros = {}
        for entry in z.namelist():
            if entry.startswith("res/values") and entry.endswith(".xml"):
                macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', z.read(entry).decode("utf-8")))
        for entry in z.namelist():
            if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                jar = os.path.join(dest, os.path.basename(entry))
                with open(jar, "wb") as f:
                    f.write(z.read(entry))
                with zipfile.ZipFile(jar) as j:
                    for member in j.namelist():
                        if member.endswith(".class"):
                            j.extract(member, CLASSES)
                os.remove(jar)
            elif entry.startswith("res/") and not entry.endswith("/"):
                folder = entry.split("/")[1]
                level = re.search(r"-v(\d+)(-|$)", folder)
                if level and int(level.group(1)) >= 30:
                    continue
                data = z.read(entry)
                out = os.path.join(dest, entry)
                os.makedirs(os.path.dirname(out), exist_ok=True)
                if entry.endswith(".xml"):
                    text = data.decode("utf-8")
                    text = inline_macros(rewrite_any(text), macros)
                    if folder.startswith("values"):
                        text = rewrite_values(text)
                    if folder.startswith("layout"):
                        text = text.replace('"@id/', '"@+id/')
                    data = text.encode("utf-8")
                with open(out, "wb") as f:
                    f.write(data)
    open(stamp, "w").close()
    return package, dest


def main():
    os.makedirs(CLASSES, exist_ok=True)
    os.makedirs(LIBRES, exist_ok=True)
    packages, res_dirs = [], []
    for aar in sorted(glob.glob(os.path.join(AARS, "*.aar"))):
        package, dest = unpack(aar)
        if os.path.isdir(os.path.join(dest, "res")):
            res_dirs.append(os.path.join(dest, "res"))
            if package not in packages:
                packages.append(package)
    sources = [os.path.join(ROOT, "src", "main", "res")]
    if os.path.isdir(STUB_RES):
        sources.append(STUB_RES)
        packages += STUB_PACKAGES
    work = GEN + ".new"
    shutil.rmtree(work, ignore_errors=True)
    os.makedirs(work)
    assets = os.path.join(ROOT, "src", "main", "assets")
    os.makedirs(assets, exist_ok=True)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-J", work,
           "-M", os.path.join(ROOT, "src", "main", "AndroidManifest.xml")]
    for d in sources + res_dirs:
        cmd += ["-S", d]
    cmd += ["-A", assets, "--extra-packages", ":".join(packages), "-I", FRAMEWORK,
            "-F", os.path.join(TARGET, "resources.ap_")]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit(result.returncode)
    for r in glob.glob(os.path.join(work, "**", "R.java"), recursive=True):
        with open(r, encoding="utf-8") as f:
            text = f.read()
        m = re.search(r"public static (final )?int ColorStateListItem_lStar\s*=\s*(\d+);", text)
        if m and "ColorStateListItem_android_lStar" not in text:
            text = text.replace(m.group(0), m.group(0) + "\n        public static %sint ColorStateListItem_android_lStar = %s;"
                                % (m.group(1) or "", m.group(2)))
            with open(r, "w", encoding="utf-8") as f:
                f.write(text)
    # Swapped in whole so that a compiler reading the old R never sees a half-written one.
    old = GEN + ".old"
    shutil.rmtree(old, ignore_errors=True)
    if os.path.isdir(GEN):
        os.rename(GEN, old)
    os.rename(work, GEN)
    shutil.rmtree(old, ignore_errors=True)
    config = os.path.join(TARGET, "generated-test-resources", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_resource_apk=%s\n" % os.path.join(TARGET, "resources.ap_"))
        f.write("android_merged_manifest=%s\n" % os.path.join(ROOT, "src", "main", "AndroidManifest.xml"))
        f.write("android_merged_assets=%s\n" % assets)
        f.write("android_custom_package=com.njxh.gjdt\n")


if __name__ == "__main__":
    os.makedirs(TARGET, exist_ok=True)
    with open(os.path.join(TARGET, ".resources.lock"), "w") as lock:
        fcntl.flock(lock, fcntl.LOCK_EX)
        main()
