#!/usr/bin/env python3
"""The project's Android build step, run by Maven in generate-sources (there is no Android SDK here).

1. Unpacks every AAR in target/aars: classes.jar and libs/*.jar into target/classes (so javac, kotlinc and
   surefire see them), res/ into target/aar-res/<name> (preprocessed for aapt1 on API 29), assets into
   target/merged-assets.
2. Runs Debian's aapt over the app's res and every library's res (--auto-add-overlay) into target/app.apk and
   the app's R.java; writes a small R per library package whose nested classes extend the app's.
3. Writes com/android/tools/test_config.properties for Robolectric's binary resources.

Usage: android_prepare.py BASEDIR TARGET FRAMEWORK_RES_APK
"""
import os, re, shutil, subprocess, sys, zipfile

base, target, framework = sys.argv[1:4]
APP_PACKAGE = "com.zalvonix.suryanamaskarcounter"
classes = os.path.join(target, "classes")
res_root = os.path.join(target, "aar-res")
assets = os.path.join(target, "merged-assets")
gen = os.path.join(target, "generated-sources", "r")
for d in (res_root, assets, gen):
    shutil.rmtree(d, ignore_errors=True)
    os.makedirs(d)
os.makedirs(classes, exist_ok=True)


def unpack_jar(data, name):
    """Extracts a jar into target/classes; a clashing .kotlin_module keeps both under different names."""
    import io
    with zipfile.ZipFile(io.BytesIO(data)) as jar:
        for entry in jar.namelist():
            if entry.endswith("/") or entry.startswith("META-INF/") and not entry.endswith(".kotlin_module"):
                continue
            out = os.path.join(classes, entry)
            if entry.endswith(".kotlin_module"):
                out = os.path.join(classes, "META-INF", name + "_" + os.path.basename(entry))
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, "wb") as f:
                f.write(jar.read(entry))


# aapt1 on API 29 cannot read some newer resource syntax: these rewrite a library's copy of its res.
VERSIONED = re.compile(r"-v(\d+)$")


def preprocess_values(text):
    text = re.sub(r"<id name=", "<item type=\"id\" name=", text)
    text = re.sub(r"<dimen name=(\"[^\"]*\")>([^<]*%)</dimen>", r'<item type="dimen" name=\1>\2</item>', text)
    text = re.sub(r"\s*android:lStar=\"[^\"]*\"", "", text)

    def styleable(m):
        body, seen, out = m.group(2), set(), []
        for attr in re.finditer(r"<attr\b[^>]*?(/>|>.*?</attr>)", body, re.S):
            a = attr.group(0)
            name = re.search(r'name="([^"]+)"', a).group(1)
            if name == "android:lStar" or name in seen:
                continue
            seen.add(name)
            if name.startswith("android:"):
                a = re.sub(r'\s+format="[^"]*"', "", a)
            out.append(a)
        return m.group(1) + "\n".join(out) + m.group(3)

    return re.sub(r"(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)", styleable, text, flags=re.S)


def inline_macros(res_dir):
    macros = {}
    for root, _, files in os.walk(res_dir):
        for f in files:
            if f.endswith(".xml") and os.path.basename(root).startswith("values"):
                text = open(os.path.join(root, f), encoding="utf-8").read()
                for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                    macros[m.group(1)] = m.group(2).strip()
    if not macros:
        return
    for root, _, files in os.walk(res_dir):
        for f in files:
            if not f.endswith(".xml"):
                continue
            p = os.path.join(root, f)
            text = open(p, encoding="utf-8").read()
            new = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
            for _ in range(3):
                new = re.sub(r"@macro/([\w.]+)", lambda m: macros.get(m.group(1), m.group(0)), new)
            if new != text:
                open(p, "w", encoding="utf-8").write(new)


def copy_res(zf, name):
    out_dir = os.path.join(res_root, name)
    count = 0
    for entry in zf.namelist():
        if not entry.startswith("res/") or entry.endswith("/"):
            continue
        folder = entry.split("/")[1]
        v = VERSIONED.search(folder)
        if v and int(v.group(1)) > 29:
            continue
        data = zf.read(entry)
        if entry.endswith(".xml"):
            text = data.decode("utf-8")
            if folder.startswith("values"):
                text = preprocess_values(text)
            else:
                text = text.replace('"@id/', '"@+id/')
                text = re.sub(r"\s*android:lStar=\"[^\"]*\"", "", text)
            data = text.encode("utf-8")
        out = os.path.join(out_dir, entry[4:])
        os.makedirs(os.path.dirname(out), exist_ok=True)
        open(out, "wb").write(data)
        count += 1
    if count:
        inline_macros(out_dir)
        return out_dir
    return None


lib_res, lib_packages = [], set()
aar_dir = os.path.join(target, "aars")
for aar in sorted(os.listdir(aar_dir)) if os.path.isdir(aar_dir) else []:
    name = aar[:-4]
    with zipfile.ZipFile(os.path.join(aar_dir, aar)) as zf:
        names = zf.namelist()
        if "classes.jar" in names:
            unpack_jar(zf.read("classes.jar"), name)
        for entry in names:
            if entry.startswith("libs/") and entry.endswith(".jar"):
                unpack_jar(zf.read(entry), name + "_" + os.path.basename(entry)[:-4])
            elif entry.startswith("assets/") and not entry.endswith("/"):
                out = os.path.join(assets, entry[7:])
                os.makedirs(os.path.dirname(out), exist_ok=True)
                open(out, "wb").write(zf.read(entry))
        manifest = zf.read("AndroidManifest.xml").decode("utf-8")
        lib_packages.add(re.search(r'package="([^"]+)"', manifest).group(1))
        d = copy_res(zf, name)
        if d:
            lib_res.append(d)

# A styleable may name an attr that no library defines (aapt2 lets it pass, aapt1 does not): drop those.
defined = set()
values_files = [os.path.join(r, f) for d in lib_res for r, _, fs in os.walk(d) if os.path.basename(r).startswith("values")
                for f in fs if f.endswith(".xml")]
STYLEABLE = re.compile(r"<declare-styleable.*?</declare-styleable>", re.S)
for p in values_files:
    text = open(p, encoding="utf-8").read()
    for m in re.finditer(r'<attr\b([^>]*?)(/?)>', text):
        name = re.search(r'name="([^"]+)"', m.group(1))
        if name and ("format=" in m.group(1) or not m.group(2)):
            defined.add(name.group(1))
    for m in re.finditer(r'<attr\b[^>]*?name="([^"]+)"', STYLEABLE.sub("", text)):
        defined.add(m.group(1))
for p in values_files:
    text = open(p, encoding="utf-8").read()
    new = STYLEABLE.sub(lambda s: re.sub(r'\s*<attr name="([^":]+)"\s*/>',
                                         lambda m: m.group(0) if m.group(1) in defined else "", s.group(0)), text)
    if new != text:
        open(p, "w", encoding="utf-8").write(new)

# aapt1 rejects res/navigation: graphs live in res/xml.
apk = os.path.join(target, "app.apk")
manifest = os.path.join(base, "src", "main", "AndroidManifest.xml")
cmd = ["aapt", "package", "-f", "--auto-add-overlay", "--no-version-vectors", "-M", manifest, "-I", framework,
       "-S", os.path.join(base, "src", "main", "res")]
for d in lib_res:
    cmd += ["-S", d]
cmd += ["-A", assets, "-F", apk, "-J", gen, "-m"]
subprocess.run(cmd, check=True)

r_path = os.path.join(gen, *APP_PACKAGE.split("."), "R.java")
r = open(r_path, encoding="utf-8").read()
r = r.replace("public static final class", "public static class").replace("public final class R", "public class R")
# core reads ColorStateListItem_android_lStar on SDK >= 31; aapt1 (API 29) drops that attribute.
lstar = re.search(r"public static final int ColorStateListItem_lStar = (\d+);", r)
if lstar:
    r = r.replace("public static final int ColorStateListItem_alpha",
                  f"public static final int ColorStateListItem_android_lStar = {lstar.group(1)};\n"
                  "        public static final int ColorStateListItem_alpha", 1)
open(r_path, "w", encoding="utf-8").write(r)
nested = re.findall(r"^    public static class (\w+) \{", r, re.M)
for pkg in sorted(lib_packages - {APP_PACKAGE}):
    d = os.path.join(gen, *pkg.split("."))
    os.makedirs(d, exist_ok=True)
    body = "".join(f"    public static final class {n} extends {APP_PACKAGE}.R.{n} {{}}\n" for n in nested)
    open(os.path.join(d, "R.java"), "w").write(f"package {pkg};\n\npublic final class R {{\n{body}}}\n")

# Robolectric's binary resources: the apk aapt wrote, the manifest and the assets.
cfg_dir = os.path.join(target, "test-classes", "com", "android", "tools")
os.makedirs(cfg_dir, exist_ok=True)
with open(os.path.join(cfg_dir, "test_config.properties"), "w") as f:
    f.write(f"android_merged_manifest={manifest}\n"
            f"android_merged_resources={os.path.join(base, 'src', 'main', 'res')}\n"
            f"android_merged_assets={assets}\n"
            f"android_resource_apk={apk}\n"
            f"android_custom_package={APP_PACKAGE}\n")
