#!/usr/bin/env python3
"""Maven helper for an Android app built without AGP.

Run by exec-maven-plugin in generate-sources, after maven-dependency-plugin
(copy-dependencies, includeTypes=aar) has copied every AAR file into
target/aar-files/main/ and every AAR of any scope into target/aar-files/test/
(the dependency plugin has no 'aar' unarchiver, so unpacking happens here).

0. extracts each AAR into target/aar/<name>/;
1. unzips each main AAR's classes.jar (and libs/*.jar) into target/classes and each
   test-only AAR's into target/test-classes, so javac, kotlinc and surefire see them;
2. copies each AAR's res/ (and the app's res/) into target/res-fixed/, rewriting what
   aapt v1 rejects: "@id/ -> "@+id/, format= on <attr name="android:..">, duplicate
   <attr> lines in one <declare-styleable>, aapt2's <id name=".."/> -> <item type="id" ../>;
3. runs aapt v1 once: R.java for the app package (all resources), R.txt with the final
   ids, and target/res.apk for Robolectric;
4. writes an R class for every library package, holding just the symbols of that AAR's
   R.txt with aapt's final ids (as AGP does; far smaller than aapt's --extra-packages).

Before all that, it links each file of --java-src that --left-out does not name into
target/src-main, the folder the compilers read.

Skips work whose inputs have not changed (stamp file), so warm builds are quick.
"""
import argparse
import hashlib
import os
import re
import shutil
import subprocess
import sys
import zipfile


def log(msg):
    print("[android_res] " + msg, flush=True)


def unzip_classes(aar_dir, dest):
    jars = [os.path.join(aar_dir, "classes.jar")]
    libs = os.path.join(aar_dir, "libs")
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith(".jar")]
    for jar in jars:
        if not os.path.isfile(jar):
            continue
        with zipfile.ZipFile(jar) as z:
            for info in z.infolist():
                name = info.filename
                # keep META-INF/*.kotlin_module (kotlinc needs them for top-level/extension functions)
                # and META-INF/services; drop manifests, signatures and module-info
                if info.is_dir() or name.endswith("module-info.class") or name == "META-INF/MANIFEST.MF" \
                        or re.match(r"META-INF/[^/]+\.(SF|RSA|DSA|EC)$", name):
                    continue
                out = os.path.join(dest, name)
                os.makedirs(os.path.dirname(out), exist_ok=True)
                with z.open(info) as src, open(out, "wb") as dst:
                    shutil.copyfileobj(src, dst)


ATTR_ANDROID_FORMAT = re.compile(r'(<attr\b[^>]*\bname="android:[^"]+"[^>]*?)\s+format="[^"]*"')
ATTR_ANDROID_FORMAT2 = re.compile(r'(<attr\b[^>]*?)\s+format="[^"]*"([^>]*\bname="android:[^"]+")')
STYLEABLE = re.compile(r'(<declare-styleable\b[^>]*>)(.*?)(</declare-styleable>)', re.S)
ID_TAG = re.compile(r'<id\b([^>]*?)\s*/>')
ATTR_LINE = re.compile(r'<attr\b[^>]*\bname="([^"]+)"[^>]*/>')


def dedupe_styleable(m):
    body = m.group(2)
    seen = set()

    def repl(am):
        name = am.group(1)
        if name in seen:
            return ""
        seen.add(name)
        return am.group(0)

    return m.group(1) + ATTR_LINE.sub(repl, body) + m.group(3)


def fix_xml(text, is_values):
    text = text.replace('"@id/', '"@+id/')
    if is_values:
        text = ATTR_ANDROID_FORMAT.sub(r"\1", text)
        text = ATTR_ANDROID_FORMAT2.sub(r"\1\2", text)
        text = STYLEABLE.sub(dedupe_styleable, text)
        text = ID_TAG.sub(r'<item type="id"\1/>', text)  # aapt2 shorthand <id name=".."/>
    return text


def copy_fixed_res(src, dest):
    for root, _dirs, files in os.walk(src):
        rel = os.path.relpath(root, src)
        out_dir = os.path.join(dest, rel)
        os.makedirs(out_dir, exist_ok=True)
        is_values = os.path.basename(root).startswith("values")
        for f in files:
            s = os.path.join(root, f)
            d = os.path.join(out_dir, f)
            if f.endswith(".xml"):
                with open(s, encoding="utf-8") as fh:
                    text = fh.read()
                with open(d, "w", encoding="utf-8") as fh:
                    fh.write(fix_xml(text, is_values))
            else:
                shutil.copyfile(s, d)


R_LINE = re.compile(r'^(int|int\[\])\s+(\w+)\s+(\w+)\s+(.*)$')


def read_r_txt(path):
    """R.txt -> ordered {(java_type, res_type, name): value}."""
    out = {}
    if os.path.isfile(path):
        with open(path, encoding="utf-8") as fh:
            for line in fh:
                m = R_LINE.match(line.strip())
                if m:
                    out[(m.group(1), m.group(2), m.group(3))] = m.group(4).strip()
    return out


def write_r_java(gen_dir, package, symbols, app_table):
    """A library's R class: the symbols its own R.txt names, with the app's final values (as AGP does)."""
    by_type, missing = {}, 0
    for (jtype, rtype, name) in symbols:
        value = app_table.get((jtype, rtype, name))
        if value is None:
            missing += 1
            continue
        by_type.setdefault(rtype, []).append((jtype, name, value))
    lines = ["/* Generated by tools/android_res.py from the AAR's R.txt and aapt's final ids. */",
             "package %s;" % package, "", "public final class R {", "    private R() {}"]
    for rtype in sorted(by_type):
        lines.append("    public static final class %s {" % rtype)
        lines.append("        private %s() {}" % rtype)
        for jtype, name, value in by_type[rtype]:
            lines.append("        public static final %s %s = %s;" % (jtype, name, value))
        lines.append("    }")
    lines.append("}")
    out = os.path.join(gen_dir, *package.split("."), "R.java")
    os.makedirs(os.path.dirname(out), exist_ok=True)
    with open(out, "w", encoding="utf-8") as fh:
        fh.write("\n".join(lines) + "\n")
    return missing


def manifest_package(aar_dir):
    mf = os.path.join(aar_dir, "AndroidManifest.xml")
    if not os.path.isfile(mf):
        return None
    with open(mf, encoding="utf-8") as fh:
        m = re.search(r'\bpackage="([^"]+)"', fh.read())
    return m.group(1) if m else None


def has_res(aar_dir):
    res = os.path.join(aar_dir, "res")
    return os.path.isdir(res) and any(files for _r, _d, files in os.walk(res))


def tree_stamp(paths):
    h = hashlib.sha1()
    for p in paths:
        if os.path.isfile(p):
            st = os.stat(p)
            h.update(("%s|%d|%d\n" % (p, st.st_size, st.st_mtime_ns)).encode())
            continue
        for root, dirs, files in os.walk(p):
            dirs.sort()
            for f in sorted(files):
                fp = os.path.join(root, f)
                st = os.stat(fp)
                h.update(("%s|%d|%d\n" % (fp, st.st_size, st.st_mtime_ns)).encode())
    return h.hexdigest()


def aar_files(d):
    return sorted(os.path.join(d, x) for x in os.listdir(d) if x.endswith(".aar")) if os.path.isdir(d) else []


def extract_aars(files, dest_root):
    """Extract each .aar into dest_root/<file name without .aar>/, returns the folders."""
    out = []
    for f in files:
        d = os.path.join(dest_root, os.path.basename(f)[:-4])
        if os.path.isdir(d):
            shutil.rmtree(d)
        with zipfile.ZipFile(f) as z:
            z.extractall(d)
        out.append(d)
    return out


# --- Kotlin compiler plugin un-shading ---------------------------------------------------------
# kotlin-maven-plugin runs the unshaded org.jetbrains.kotlin:kotlin-compiler, but Maven Central's
# kotlin-parcelize-compiler is built for kotlin-compiler-embeddable (com.intellij relocated to
# org.jetbrains.kotlin.com.intellij). Rewriting those names in each class's constant pool (and in
# text resources) gives a plugin jar the unshaded compiler can load with -Xplugin.
SHADED = [(b"org/jetbrains/kotlin/com/intellij/", b"com/intellij/"),
          (b"org.jetbrains.kotlin.com.intellij.", b"com.intellij.")]


def _unshade_bytes(b):
    for old, new in SHADED:
        b = b.replace(old, new)
    return b


def unshade_class(data):
    import struct
    if data[:4] != b"\xca\xfe\xba\xbe":
        return data
    count = struct.unpack(">H", data[8:10])[0]
    out = bytearray(data[:10])
    i, idx = 10, 1
    fixed = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}
    while idx < count:
        tag = data[i]
        if tag == 1:
            n = struct.unpack(">H", data[i + 1:i + 3])[0]
            s = _unshade_bytes(data[i + 3:i + 3 + n])
            out += bytes([1]) + struct.pack(">H", len(s)) + s
            i += 3 + n
        else:
            size = fixed[tag]
            out += data[i:i + 1 + size]
            i += 1 + size
        idx += 2 if tag in (5, 6) else 1
    out += data[i:]
    return bytes(out)


def unshade_jar(src, dest):
    if os.path.isfile(dest) and os.path.getmtime(dest) >= os.path.getmtime(src):
        return
    tmp = dest + ".tmp"
    with zipfile.ZipFile(src) as zin, zipfile.ZipFile(tmp, "w", zipfile.ZIP_DEFLATED) as zout:
        for info in zin.infolist():
            data = zin.read(info.filename)
            if info.filename.endswith(".class"):
                data = unshade_class(data)
            elif not info.is_dir() and not info.filename.endswith(".kotlin_module"):
                data = _unshade_bytes(data)
            zout.writestr(info, data)
    os.replace(tmp, dest)
    log("un-shaded %s -> %s" % (os.path.basename(src), os.path.basename(dest)))


def link_sources(java_src, left_out, dest):
    """Links every file of java_src into dest, but those left-out names (a path, or a folder ending in /)."""
    rules = []
    with open(left_out, encoding="utf-8") as fh:
        for line in fh:
            line = line.split("#", 1)[0].strip()
            if line:
                rules.append(line)
    exact = {r for r in rules if not r.endswith("/")}
    folders = tuple(r for r in rules if r.endswith("/"))
    wanted = set()
    for root, _dirs, files in os.walk(java_src):
        for f in files:
            rel = os.path.relpath(os.path.join(root, f), java_src)
            if rel not in exact and not rel.startswith(folders):
                wanted.add(rel)
    for root, _dirs, files in os.walk(dest):
        for f in files:
            rel = os.path.relpath(os.path.join(root, f), dest)
            if rel not in wanted:
                os.remove(os.path.join(root, f))
    for rel in wanted:
        out = os.path.join(dest, rel)
        if not os.path.lexists(out):
            os.makedirs(os.path.dirname(out), exist_ok=True)
            os.symlink(os.path.join(java_src, rel), out)
    log("sources: %d files of %s in the build, %d left out" % (len(wanted), java_src,
        sum(len(fs) for _r, _d, fs in os.walk(java_src)) - len(wanted)))


def main():
    ap = argparse.ArgumentParser()
    ap.add_argument("--target", required=True)
    ap.add_argument("--manifest", required=True)
    ap.add_argument("--app-res", required=True)
    ap.add_argument("--app-package", required=True)
    ap.add_argument("--aapt", default="aapt")
    ap.add_argument("--framework", default="/usr/share/android-framework-res/framework-res.apk")
    ap.add_argument("--unshade", action="append", default=[], metavar="SRC.jar=DEST.jar",
                    help="write an unshaded copy of a kotlin-compiler-embeddable plugin jar")
    ap.add_argument("--java-src", help="source folder to link into target/src-main")
    ap.add_argument("--left-out", help="files of --java-src the build leaves out")
    a = ap.parse_args()

    if not shutil.which(a.aapt) or not os.path.isfile(a.framework):
        log("needs %s and %s: apt-get install -y aapt android-framework-res" % (a.aapt, a.framework))
        return 1

    for spec in a.unshade:
        src, dest = spec.split("=", 1)
        unshade_jar(src, dest)

    t = a.target
    if a.java_src:
        link_sources(a.java_src, a.left_out, os.path.join(t, "src-main"))
    main_files = aar_files(os.path.join(t, "aar-files", "main"))
    main_names = {os.path.basename(f) for f in main_files}
    test_files = [f for f in aar_files(os.path.join(t, "aar-files", "test")) if os.path.basename(f) not in main_names]
    classes = os.path.join(t, "classes")
    test_classes = os.path.join(t, "test-classes")
    gen = os.path.join(t, "generated-sources", "r")
    res_apk = os.path.join(t, "res.apk")
    fixed = os.path.join(t, "res-fixed")
    stamp_file = os.path.join(t, "android_res.stamp")

    stamp = tree_stamp(main_files + test_files + [a.app_res, a.manifest, os.path.abspath(__file__)]) + a.aapt + a.framework
    old = open(stamp_file).read() if os.path.isfile(stamp_file) else ""
    if old == stamp and os.path.isfile(res_apk) and os.path.isdir(gen) \
            and os.path.isdir(os.path.join(classes, "androidx")) \
            and (not test_files or os.path.isdir(os.path.join(test_classes, "androidx"))):
        log("up to date")
        return 0

    # 0. AARs -> folders
    shutil.rmtree(os.path.join(t, "aar"), ignore_errors=True)
    aar_main = extract_aars(main_files, os.path.join(t, "aar", "main"))
    aar_test = extract_aars(test_files, os.path.join(t, "aar", "test"))

    # 1. classes
    for d in aar_main:
        unzip_classes(d, classes)
    for d in aar_test:
        unzip_classes(d, test_classes)
    log("unpacked classes of %d main and %d test AARs" % (len(aar_main), len(aar_test)))

    # 2. fixed resource folders (app first: the first -S wins)
    shutil.rmtree(fixed, ignore_errors=True)
    res_dirs = []
    app_fixed = os.path.join(fixed, "_app")
    copy_fixed_res(a.app_res, app_fixed)
    res_dirs.append(app_fixed)
    for d in aar_main:
        if has_res(d):
            out = os.path.join(fixed, os.path.basename(d))
            copy_fixed_res(os.path.join(d, "res"), out)
            res_dirs.append(out)

    # 3. aapt: app R.java (every resource), R.txt with the final ids, res.apk
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen, exist_ok=True)
    rtxt_dir = os.path.join(t, "r-txt")
    os.makedirs(rtxt_dir, exist_ok=True)
    cmd = [a.aapt, "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", a.manifest, "-I", a.framework, "-J", gen, "-F", res_apk,
           "--custom-package", a.app_package, "--output-text-symbols", rtxt_dir]
    for r in res_dirs:
        cmd += ["-S", r]
    log("aapt: %d res folders" % len(res_dirs))
    p = subprocess.run(cmd, stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True)
    out = p.stdout.strip()
    if p.returncode != 0:
        sys.stderr.write(out + "\n")
        log("aapt failed (exit %d)" % p.returncode)
        return 1
    if out:
        lines = out.splitlines()
        log("aapt said %d lines, last: %s" % (len(lines), lines[-1][:200]))

    # 4. one R class per library package, limited to the symbols of that library's R.txt
    app_table = read_r_txt(os.path.join(rtxt_dir, "R.txt"))
    per_pkg = {}
    for d in aar_main:
        pkg = manifest_package(d)
        syms = read_r_txt(os.path.join(d, "R.txt"))
        if pkg and pkg != a.app_package and syms:
            per_pkg.setdefault(pkg, {}).update(syms)
    missing = 0
    for pkg, syms in sorted(per_pkg.items()):
        missing += write_r_java(gen, pkg, syms, app_table)
    log("R classes: %s + %d library packages%s" % (a.app_package, len(per_pkg),
        (" (%d R.txt symbols absent from aapt's table, left out)" % missing) if missing else ""))
    with open(stamp_file, "w") as fh:
        fh.write(stamp)
    return 0


if __name__ == "__main__":
    sys.exit(main())
