#!/usr/bin/env python3
"""Prepares what the app module compiles and tests against.

Run by build/libs (Maven) after the AARs and android-all are copied to build/libs/target/deps:
1. unpacks every AAR and merges its classes (classes.jar, libs/*.jar) into target/aar-classes.jar;
2. builds target/android-new.apk, a resource package "android" with the framework resources that
   API 35 has and Debian's framework-res.apk (API 29) lacks, at their real ids (from android.R);
3. compiles the app's and the libraries' resources with aapt2 and links them into
   target/resources.ap_, keeping the ids that build/ids/*.txt pin (lines
   'com.lorsaza.gphone.acc.free:type/name = 0x7f......', '#' for comments);
4. writes R.java for the app's packages and for each library package that has an R.txt;
5. writes the test config that Robolectric reads.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, "build", "libs", "target")
DEPS = os.path.join(T, "deps")
MAIN = os.path.join(ROOT, "src", "main")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGES = ["com.lorsaza.gphone.acc.free", "com.lorsaza.gphone.acc"]


def run(cmd, **kw):
    r = subprocess.run(cmd, capture_output=True, text=True, **kw)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit("failed: " + " ".join(cmd[:3]) + " ...")
    return r.stdout


def newer(target, sources):
    if not os.path.exists(target):
        return True
    t = os.path.getmtime(target)
    return any(os.path.getmtime(s) > t for s in sources)


def declared_aars():
    """The AARs in DEPS that build/libs/pom.xml still names (copy-dependencies leaves dropped ones)."""
    pom = os.path.join(ROOT, "build", "libs", "pom.xml")
    with open(pom, encoding="utf-8") as f:
        names = {"%s-%s.aar" % m for m in re.findall(r"<artifactId>([^<]+)</artifactId><version>([^<]+)</version>", f.read())}
    return sorted(a for a in glob.glob(os.path.join(DEPS, "*.aar")) if os.path.basename(a) in names), pom


def unpack_aars():
    aars, pom = declared_aars()
    out = os.path.join(T, "aar")
    merged = os.path.join(T, "aar-classes.jar")
    if newer(merged, aars + [__file__, pom]):
        shutil.rmtree(out, ignore_errors=True)
        seen = set()
        with zipfile.ZipFile(merged + ".tmp", "w", zipfile.ZIP_DEFLATED) as z:
            for aar in aars:
                d = os.path.join(out, os.path.basename(aar)[:-4])
                with zipfile.ZipFile(aar) as a:
                    a.extractall(d)
                expand_macros(os.path.join(d, "res"))
                for jar in [os.path.join(d, "classes.jar")] + sorted(glob.glob(os.path.join(d, "libs", "*.jar"))):
                    if not os.path.exists(jar):
                        continue
                    with zipfile.ZipFile(jar) as j:
                        for n in j.namelist():
                            if n.endswith("/") or n in seen or n.startswith("META-INF/MANIFEST"):
                                continue
                            seen.add(n)
                            z.writestr(n, j.read(n))
        os.replace(merged + ".tmp", merged)
    return [os.path.join(out, os.path.basename(a)[:-4]) for a in aars]


def expand_macros(res):
    """aapt2 2.19 predates <macro>: put each macro's value where @macro/name stands."""
    files = glob.glob(os.path.join(res, "*", "*.xml"))
    macros = {}
    for f in files:
        with open(f, encoding="utf-8") as h:
            text = h.read()
        for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', text):
            macros[m.group(1)] = m.group(2).strip()
    if not macros:
        return
    def sub(text):
        for _ in range(5):
            text = re.sub(r"@macro/([\w.]+)", lambda m: macros[m.group(1)], text)
        return text
    for f in files:
        with open(f, encoding="utf-8") as h:
            text = h.read()
        if "macro" not in text:
            continue
        text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
        with open(f, "w", encoding="utf-8") as h:
            h.write(sub(text))


def android_new_apk():
    """The API 35 framework resources that framework-res.apk lacks, under package android."""
    apk = os.path.join(T, "android-new.apk")
    jar = glob.glob(os.path.join(DEPS, "android-all-*.jar"))[0]
    if not newer(apk, [jar, __file__]):
        return apk
    have = set()
    for line in run(["aapt2", "dump", "resources", FRAMEWORK]).splitlines():
        m = re.match(r"\s+resource 0x01[0-9a-f]{6} (\w+)/(\S+)", line)
        if m:
            have.add((m.group(1), m.group(2)))
    types = ["attr", "id", "style", "dimen", "color", "string", "integer", "bool"]
    out = run(["javap", "-constants", "-cp", jar] + ["android.R$" + t for t in types])
    work = os.path.join(T, "android-new")
    shutil.rmtree(work, ignore_errors=True)
    os.makedirs(os.path.join(work, "res", "values"))
    values, public, kind = [], [], None
    for line in out.splitlines():
        m = re.match(r"public final class android\.R\$(\w+)", line)
        if m:
            kind = m.group(1)
            continue
        m = re.match(r"\s+public static final int (\w+) = (-?\d+);", line)
        if not m or kind is None:
            continue
        name, rid = m.group(1), int(m.group(2)) & 0xFFFFFFFF
        if kind == "style":
            name = name.replace("_", ".")
        if (kind, name) in have:
            continue
        public.append('<public type="%s" name="%s" id="0x%08x"/>' % (kind, name, rid))
        if kind == "attr":
            values.append('<attr name="%s"/>' % name)
        elif kind == "id":
            values.append('<item type="id" name="%s"/>' % name)
        elif kind == "style":
            values.append('<style name="%s" parent=""/>' % name)
        elif kind == "dimen":
            values.append('<dimen name="%s">0dp</dimen>' % name)
        elif kind == "color":
            values.append('<color name="%s">#ff000000</color>' % name)
        elif kind == "string":
            values.append('<string name="%s">%s</string>' % (name, name))
        elif kind == "integer":
            values.append('<integer name="%s">0</integer>' % name)
        elif kind == "bool":
            values.append('<bool name="%s">false</bool>' % name)
    for name, lines in (("values.xml", values), ("public.xml", public)):
        with open(os.path.join(work, "res", "values", name), "w") as f:
            f.write("<resources>\n" + "\n".join(lines) + "\n</resources>\n")
    with open(os.path.join(work, "AndroidManifest.xml"), "w") as f:
        f.write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    # aapt2 refuses package id 0x01; aapt v1 builds the framework package itself (-x) and keeps
    # public.xml's ids, since attr is its first type.
    run(["aapt", "package", "-x", "-f", "-M", os.path.join(work, "AndroidManifest.xml"),
         "-S", os.path.join(work, "res"), "-F", apk])
    return apk


def manifest_package(d):
    with open(os.path.join(d, "AndroidManifest.xml"), encoding="utf-8") as f:
        m = re.search(r'package="([^"]+)"', f.read())
    return m.group(1) if m else None


def compile_res(aar_dirs):
    """Compiled resource zips, libraries first and the app last (the app overrides)."""
    cdir = os.path.join(T, "res")
    os.makedirs(cdir, exist_ok=True)
    zips = []
    for d in aar_dirs:
        res = os.path.join(d, "res")
        if not os.path.isdir(res) or not os.listdir(res):
            continue
        z = os.path.join(cdir, os.path.basename(d) + ".zip")
        if newer(z, [os.path.join(d, "AndroidManifest.xml")]):
            run(["aapt2", "compile", "--dir", res, "-o", z])
        zips.append(z)
    app = os.path.join(MAIN, "res")
    if os.path.isdir(app):
        z = os.path.join(cdir, "app.zip")
        if os.path.exists(z):
            os.remove(z)
        run(["aapt2", "compile", "--dir", app, "-o", z])
        zips.append(z)
    return zips


def read_symbols(path):
    """R.txt lines: 'int[] styleable X { ... }' / 'int type name 0x...'."""
    syms = {}
    with open(path, encoding="utf-8") as f:
        for line in f:
            parts = line.split(None, 3)
            if len(parts) == 4:
                syms[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return syms


def write_r(package, names, final, rdir):
    """R.java for one package from (type, name) names, with the values of the linked table."""
    by_type = {}
    for (t, n) in names:
        if (t, n) in final:
            by_type.setdefault(t, []).append((n,) + final[(t, n)])
    path = os.path.join(rdir, *package.split("."), "R.java")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "w") as f:
        f.write("/* Generated by build/prep.py from the linked resource table. */\n")
        f.write("package %s;\n\npublic final class R {\n" % package)
        for t in sorted(by_type):
            f.write("  public static final class %s {\n" % t)
            for n, jt, v in sorted(by_type[t]):
                if jt == "int[]":
                    f.write("    public static final int[] %s = %s;\n" % (n, v))
                else:
                    f.write("    public static final int %s = %s;\n" % (n, v))
            f.write("  }\n")
        f.write("}\n")


def link(aar_dirs, zips, android_new):
    rdir = os.path.join(T, "r-src")
    shutil.rmtree(rdir, ignore_errors=True)
    os.makedirs(rdir)
    symbols = os.path.join(T, "R.txt")
    cmd = ["aapt2", "link", "-o", os.path.join(T, "resources.ap_"),
           "-I", FRAMEWORK, "-I", android_new,
           "--manifest", os.path.join(MAIN, "AndroidManifest.xml"),
           "--auto-add-overlay", "--no-version-vectors", "--warn-manifest-validation",
           "--min-sdk-version", "24", "--target-sdk-version", "34",
           "--java", rdir, "--custom-package", APP_PACKAGES[0],
           "--extra-packages", ":".join(APP_PACKAGES[1:]),
           "--output-text-symbols", symbols]
    stable = os.path.join(T, "stable-ids.txt")
    with open(stable, "w") as out:
        for part in sorted(glob.glob(os.path.join(ROOT, "build", "ids", "*.txt"))):
            with open(part, encoding="utf-8") as f:
                out.write("".join(l for l in f if l.strip() and not l.startswith("#")))
    cmd += ["--stable-ids", stable]
    assets = os.path.join(MAIN, "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    for z in zips:
        cmd += ["-R", z]
    run(cmd)
    final = read_symbols(symbols)
    done = set(APP_PACKAGES)
    for d in aar_dirs:
        rtxt = os.path.join(d, "R.txt")
        if not os.path.exists(rtxt) or os.path.getsize(rtxt) == 0:
            continue
        pkg = manifest_package(d)
        if not pkg or pkg in done:
            continue
        done.add(pkg)
        write_r(pkg, read_symbols(rtxt).keys(), final, rdir)


def test_config():
    d = os.path.join(T, "test-config", "com", "android", "tools")
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\n" % os.path.join(MAIN, "AndroidManifest.xml"))
        f.write("android_resource_apk=%s\n" % os.path.join(T, "resources.ap_"))
        f.write("android_merged_assets=%s\n" % os.path.join(MAIN, "assets"))
        f.write("android_custom_package=%s\n" % APP_PACKAGES[0])


def main():
    aar_dirs = unpack_aars()
    android_new = android_new_apk()
    link(aar_dirs, compile_res(aar_dirs), android_new)
    test_config()


if __name__ == "__main__":
    main()
