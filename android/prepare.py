#!/usr/bin/env python3
"""Turns the fetched AARs into what Maven and Robolectric can use (run by android/pom.xml).

- target/android-libs.jar: every AAR's classes.jar and libs/*.jar, with the libraries' R classes;
- target/resources.ap_: the app's resources linked with the AARs' by Debian's aapt2, the app's ids
  fixed to those of the committed R.java (aapt2's stable ids);
- target/test-config/com/android/tools/test_config.properties: where Robolectric finds them.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

here = os.path.dirname(os.path.abspath(__file__))
top = os.path.dirname(here)
target = os.path.join(here, "target")
app_res = os.path.join(top, "src/main/res")
manifest = os.path.join(top, "src/main/AndroidManifest.xml")
r_java = os.path.join(top, "src/main/java/com/gw/hmjcplaylet/free/R.java")
app_package = "com.gw.hmjcplaylet.free"
framework = "/usr/share/android-framework-res/framework-res.apk"


def unpack_aars():
    libs = []
    for aar in sorted(glob.glob(os.path.join(target, "aars", "*.aar"))):
        name = os.path.basename(aar)[:-4]
        out = os.path.join(target, "aar", name)
        shutil.rmtree(out, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
        res = os.path.join(out, "res")
        package = re.search(r'package="([^"]+)"', open(os.path.join(out, "AndroidManifest.xml"), encoding="utf-8").read()).group(1)
        libs.append((out, package, os.path.isdir(res) and bool(os.listdir(res))))
    return libs


def write_stable_ids(path):
    """R.java's ids as aapt2 stable ids (aapt 1 cannot take them: it needs attr as type 0x01, where R.java has anim)."""
    kind, lines = None, []
    for line in open(r_java, encoding="utf-8"):
        m = re.match(r'\s*public static final class (\w+)', line)
        if m:
            kind = m.group(1)
            continue
        m = re.match(r'\s*public static int (\w+) = (\d+);', line)
        if m and kind != "styleable":
            lines.append(f"{app_package}:{kind}/{m.group(1)} = 0x{int(m.group(2)):08x}")
    with open(path, "w", encoding="utf-8") as f:
        f.write("\n".join(lines) + "\n")


def link(libs):
    gen, flat = os.path.join(target, "gen"), os.path.join(target, "flat")
    for d in (gen, flat):
        shutil.rmtree(d, ignore_errors=True)
        os.makedirs(d)
    ids = os.path.join(target, "stable-ids.txt")
    write_stable_ids(ids)
    # later -R overlays win: the libraries first, the app last
    dirs = [os.path.join(out, "res") for out, _, has_res in libs if has_res] + ([app_res] if os.path.isdir(app_res) else [])
    overlays = []
    for i, d in enumerate(dirs):
        z = os.path.join(flat, f"{i}.zip")
        subprocess.run(["aapt2", "compile", "--dir", d, "-o", z], check=True)
        overlays += ["-R", z]
    packages = sorted({p for _, p, has_res in libs if has_res and p != app_package})
    command = ["aapt2", "link", "-o", os.path.join(target, "resources.ap_"), "-I", framework, "--manifest", manifest,
               "--auto-add-overlay", "--no-version-vectors", "--stable-ids", ids, "--java", gen,
               "--extra-packages", ":".join(packages)] + overlays
    subprocess.run(command, check=True)
    classes = os.path.join(target, "r-classes")
    shutil.rmtree(classes, ignore_errors=True)
    sources = [p for p in glob.glob(os.path.join(gen, "**", "R.java"), recursive=True)
               if not p.endswith(app_package.replace(".", "/") + "/R.java")]
    subprocess.run(["javac", "-nowarn", "-d", classes, *sources], check=True)
    return classes


def pack(libs, r_classes):
    jar = os.path.join(target, "android-libs.jar")
    seen = set()
    with zipfile.ZipFile(jar, "w", zipfile.ZIP_DEFLATED) as out:
        def add(name, data):
            if name in seen or name.endswith("/") or name.startswith("META-INF/") and not name.startswith("META-INF/services/") \
                    and not name.endswith(".kotlin_module"):
                return
            seen.add(name)
            out.writestr(name, data)
        for root, _, files in os.walk(r_classes):
            for f in files:
                path = os.path.join(root, f)
                add(os.path.relpath(path, r_classes), open(path, "rb").read())
        for out_dir, _, _ in libs:
            for j in [os.path.join(out_dir, "classes.jar")] + sorted(glob.glob(os.path.join(out_dir, "libs", "*.jar"))):
                if os.path.exists(j):
                    with zipfile.ZipFile(j) as z:
                        for info in z.infolist():
                            add(info.filename, z.read(info))


def test_config():
    folder = os.path.join(target, "test-config", "com", "android", "tools")
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, "test_config.properties"), "w", encoding="utf-8") as f:
        f.write(f"android_resource_apk={os.path.join(target, 'resources.ap_')}\n"
                f"android_merged_manifest={manifest}\n"
                f"android_custom_package={app_package}\n")


if __name__ == "__main__":
    libs = unpack_aars()
    pack(libs, link(libs))
    test_config()
