#!/usr/bin/env python3
"""Turns the fetched AARs into what Maven and Robolectric can use (run by android/pom.xml).

- target/android-libs.jar: every AAR's classes.jar and libs/*.jar, with the libraries' R classes;
- target/resources.ap_: the app's resources linked with the AARs' by Debian's aapt, the app's ids
  fixed to those of the committed R.java through a generated values/public.xml;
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
        for values in glob.glob(os.path.join(res, "values*", "*.xml")):
            text = open(values, encoding="utf-8").read()
            fixed = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            if fixed != text:
                open(values, "w", encoding="utf-8").write(fixed)
        package = re.search(r'package="([^"]+)"', open(os.path.join(out, "AndroidManifest.xml"), encoding="utf-8").read()).group(1)
        libs.append((out, package, os.path.isdir(res) and bool(os.listdir(res))))
    return libs


def defined_resources():
    """(type, name) of each resource that src/main/res defines, and the ids its layouts declare."""
    found, declared_ids = set(), set()
    for path in glob.glob(os.path.join(app_res, "*", "*")):
        folder = os.path.basename(os.path.dirname(path)).split("-")[0]
        name = os.path.basename(path).split(".")[0]
        if folder == "values":
            text = open(path, encoding="utf-8").read()
            for tag, rtype, rname in re.findall(r'<(\w+(?:-\w+)?)\s+(?:type="(\w+)"\s+)?name="([^"]+)"', text):
                kind = rtype or {"declare-styleable": "styleable", "string-array": "array", "integer-array": "array"}.get(tag, tag)
                if kind != "public":
                    found.add((kind, rname.replace(".", "_")))
            for attr in re.findall(r'<attr\s+name="([^":]+)"', text):
                found.add(("attr", attr))
        else:
            found.add((folder, name))
            if path.endswith(".xml"):
                declared_ids.update(re.findall(r'@\+id/(\w+)', open(path, encoding="utf-8").read()))
    return found, declared_ids


def write_public_xml():
    found, declared_ids = defined_resources()
    entries, ids = [], []
    kind = None
    for line in open(r_java, encoding="utf-8"):
        m = re.match(r'\s*public static final class (\w+)', line)
        if m:
            kind = m.group(1)
            continue
        m = re.match(r'\s*public static int (\w+) = (\d+);', line)
        if m and kind != "styleable":
            name, value = m.group(1), int(m.group(2))
            if (kind, name) in found or (kind == "id" and name in declared_ids):
                entries.append(f'  <public type="{kind}" name="{name}" id="0x{value:08x}"/>')
                if kind == "id" and ("id", name) not in found:
                    ids.append(f'  <item type="id" name="{name}"/>')
    gen = os.path.join(target, "gen-res", "values")
    os.makedirs(gen, exist_ok=True)
    with open(os.path.join(gen, "public.xml"), "w", encoding="utf-8") as f:
        f.write("<resources>\n" + "\n".join(entries) + "\n</resources>\n")
    with open(os.path.join(gen, "gen_ids.xml"), "w", encoding="utf-8") as f:
        f.write("<resources>\n" + "\n".join(ids) + "\n</resources>\n")


def link(libs):
    gen = os.path.join(target, "gen")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    command = ["aapt", "package", "-f", "-m", "-J", gen, "-M", manifest,
               "-S", os.path.join(target, "gen-res")]
    if os.path.isdir(app_res):
        command += ["-S", app_res]
    for out, _, has_res in libs:
        if has_res:
            command += ["-S", os.path.join(out, "res")]
    packages = sorted({p for _, p, has_res in libs if has_res and p != app_package})
    command += ["--auto-add-overlay", "--no-version-vectors", "-I", framework,
                "-F", os.path.join(target, "resources.ap_"), "--extra-packages", ":".join(packages)]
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
    write_public_xml()
    pack(libs, link(libs))
    test_config()
