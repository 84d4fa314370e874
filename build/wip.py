#!/usr/bin/env python3
"""Compiles the build's list together with candidate lists and reports each file's errors.

Usage: build/wip.py [-o REPORT] [--mine LIST] CANDIDATE.list ...
Needs one `mvn -q test-compile` (or `mvn test`) beforehand: it reads the class path that the
build writes to build/app/target/classpath.txt. Never fails on compile errors: it writes them,
grouped by file, to REPORT (default: standard output), followed by a count per file. With
--mine, only the files of that list are reported (the others are still compiled).

Kotlin compiles first, seeing all Java sources; when Kotlin files have errors, they are left out
and Kotlin is compiled again, so that javac sees the classes of the Kotlin files that compile.
"""
import argparse, glob, os, re, shutil, subprocess, sys, tempfile

sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))
import sources  # noqa: E402

ROOT = sources.ROOT
M2 = os.path.expanduser("~/.m2/repository")
KOTLIN = "2.2.21"
KOTLIN_CP = [
    "org/jetbrains/kotlin/kotlin-compiler-embeddable/{k}/kotlin-compiler-embeddable-{k}.jar",
    "org/jetbrains/kotlin/kotlin-stdlib/{k}/kotlin-stdlib-{k}.jar",
    "org/jetbrains/kotlin/kotlin-script-runtime/{k}/kotlin-script-runtime-{k}.jar",
    "org/jetbrains/kotlin/kotlin-reflect/1.6.10/kotlin-reflect-1.6.10.jar",
    "org/jetbrains/kotlin/kotlin-daemon-embeddable/{k}/kotlin-daemon-embeddable-{k}.jar",
    "org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.8.0/kotlinx-coroutines-core-jvm-1.8.0.jar",
    "org/jetbrains/intellij/deps/trove4j/1.0.20200330/trove4j-1.0.20200330.jar",
    "org/jetbrains/annotations/13.0/annotations-13.0.jar",
]
COMPOSE = "org/jetbrains/kotlin/kotlin-compose-compiler-plugin-embeddable/{k}/kotlin-compose-compiler-plugin-embeddable-{k}.jar"


def classpath():
    f = os.path.join(ROOT, "build", "app", "target", "classpath.txt")
    if not os.path.exists(f):
        sys.exit("run `mvn -q test-compile` once first: %s is missing" % f)
    with open(f) as h:
        return h.read().strip()


def kotlin(src, out, cp, kt_files):
    cmd = ["java", "-Xmx4g", "-cp", ":".join(os.path.join(M2, p.format(k=KOTLIN)) for p in KOTLIN_CP),
           "org.jetbrains.kotlin.cli.jvm.K2JVMCompiler", "-d", out, "-cp", cp, "-jvm-target", "17",
           "-no-stdlib", "-no-reflect", "-nowarn", "-Xjvm-default=all", "-Xskip-metadata-version-check",
           "-Xplugin=" + os.path.join(M2, COMPOSE.format(k=KOTLIN))]
    rsrc = os.path.join(ROOT, "build", "libs", "target", "r-src")
    java = [os.path.join(d, n) for base in (src, rsrc) for d, _, ns in os.walk(base) for n in ns
            if n.endswith(".java")]
    r = subprocess.run(cmd + kt_files + java, capture_output=True, text=True)
    errors = []
    for line in (r.stdout + r.stderr).splitlines():
        m = re.match(r"(/[^:]+\.kt):(\d+):(\d+): error: (.*)", line)
        if m:
            errors.append((m.group(1), int(m.group(2)), m.group(4)))
        elif re.match(r"(error|exception|e): ", line):
            errors.append(("<kotlin>", 0, line))
    return errors


def javac(src, out, cp, rsrc):
    files = [os.path.join(d, n) for base in (src, rsrc) for d, _, ns in os.walk(base) for n in ns
             if n.endswith(".java")]
    if not files:
        return []
    argfile = os.path.join(out, "..", "javac.args")
    with open(argfile, "w") as f:
        f.write("\n".join(files))
    r = subprocess.run(["javac", "-J-Xmx4g", "-d", out, "-cp", cp, "-proc:none", "-implicit:none",
                        "-encoding", "UTF-8", "-nowarn", "-Xmaxerrs", "1000000", "-Xlint:none",
                        "-XDshould-stop.ifError=FLOW", "--release", "17", "@" + argfile],
                       capture_output=True, text=True)
    errors, cur = [], None
    for line in r.stderr.splitlines():
        m = re.match(r"(/.+?\.java):(\d+): error: (.*)", line)
        if m:
            cur = [m.group(1), int(m.group(2)), m.group(3)]
            errors.append(cur)
        elif cur is not None and line.strip().startswith(("symbol:", "location:", "required:", "found:", "reason:")):
            cur[2] += " | " + line.strip()
    return [tuple(e) for e in errors]


def main():
    ap = argparse.ArgumentParser()
    ap.add_argument("-o", "--out")
    ap.add_argument("--mine", action="append", default=[])
    ap.add_argument("lists", nargs="*")
    a = ap.parse_args()
    tmp = tempfile.mkdtemp(prefix="wip-")
    try:
        src = os.path.join(tmp, "src")
        files = sources.gather(src, [os.path.abspath(l) for l in a.lists])
        back = {os.path.join(src, rel): path for path, rel in files.items()}
        cp = classpath()
        kout, jout = os.path.join(tmp, "kotlin"), os.path.join(tmp, "java")
        os.makedirs(kout)
        os.makedirs(jout)
        kt = [p for p in back if p.endswith(".kt")]
        errors, dropped = [], set()
        for _ in range(5):
            if not kt:
                break
            errs = kotlin(src, kout, cp, kt)
            if not errs:
                break
            bad = {e[0] for e in errs}
            errors += [e for e in errs if e[0] not in dropped]
            dropped |= bad
            if "<kotlin>" in bad:
                break
            kt = [p for p in kt if p not in bad]
            shutil.rmtree(kout)
            os.makedirs(kout)
        # javac sees the Kotlin classes; Kotlin files that did not compile are left out of its view.
        for p in dropped:
            if p in back and os.path.islink(p):
                os.remove(p)
        rsrc = os.path.join(ROOT, "build", "libs", "target", "r-src")
        errors += javac(src, jout, cp + ":" + kout, rsrc)
        mine = None
        if a.mine:
            mine = {path for path, _ in sources.read_lists([os.path.abspath(m) for m in a.mine])}
        by_file = {}
        for f, line, msg in errors:
            path = back.get(f, os.path.relpath(f, ROOT) if f.startswith(ROOT) else f)
            if mine is not None and path not in mine:
                continue
            by_file.setdefault(path, []).append((line, msg))
        lines = []
        for path in sorted(by_file):
            for line, msg in sorted(set(by_file[path])):
                lines.append("%s:%d: %s" % (path, line, msg))
        lines.append("")
        lines.append("== errors per file (%d files, %d errors; %d Kotlin files left out of javac's view)"
                     % (len(by_file), sum(len(set(v)) for v in by_file.values()), len(dropped)))
        for path in sorted(by_file, key=lambda p: -len(set(by_file[p]))):
            lines.append("%5d %s" % (len(set(by_file[path])), path))
        text = "\n".join(lines) + "\n"
        if a.out:
            with open(a.out, "w") as f:
                f.write(text)
            print(lines[-len(by_file) - 1] if by_file else "no errors")
        else:
            sys.stdout.write(text)
    finally:
        shutil.rmtree(tmp, ignore_errors=True)


if __name__ == "__main__":
    main()
