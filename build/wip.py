#!/usr/bin/env python3
"""Compiles the build's list together with candidate lists and reports each file's errors.

Usage: build/wip.py [-o REPORT] [--mine LIST] CANDIDATE.list ...
Needs one `mvn -q test-compile` (or `mvn test`) beforehand: it reads the class path that the
build writes to build/app/target/classpath.txt. Never fails on compile errors: it writes them,
grouped by file, to REPORT (default: standard output), followed by a count per file. With
--mine, only the files of that list are reported (the others are still compiled). Sources that the
first commit did not have (classes written since) are compiled with the candidates (--no-new: not).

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
RAW = []  # the compilers' own output, written beside the report
COMPOSE = "org/jetbrains/kotlin/kotlin-compose-compiler-plugin-embeddable/{k}/kotlin-compose-compiler-plugin-embeddable-{k}.jar"


def classpath():
    f = os.path.join(ROOT, "build", "app", "target", "classpath.txt")
    if not os.path.exists(f):
        sys.exit("run `mvn -q test-compile` once first: %s is missing" % f)
    with open(f) as h:
        return h.read().strip()


def kotlin(src, out, cp, kt_files):
    cmd = ["java", "-Xmx3g", "-cp", ":".join(os.path.join(M2, p.format(k=KOTLIN)) for p in KOTLIN_CP),
           "org.jetbrains.kotlin.cli.jvm.K2JVMCompiler", "-d", out, "-cp", cp, "-jvm-target", "17",
           "-no-stdlib", "-no-reflect", "-nowarn", "-Xjvm-default=all", "-Xskip-metadata-version-check",
           "-Xplugin=" + os.path.join(M2, COMPOSE.format(k=KOTLIN))]
    rsrc = os.path.join(ROOT, "build", "libs", "target", "r-src")
    java = [os.path.join(d, n) for base in (src, rsrc) for d, _, ns in os.walk(base) for n in ns
            if n.endswith(".java")]
    r = subprocess.run(cmd + kt_files + java, capture_output=True, text=True)
    RAW.append(r.stdout + r.stderr)
    errors = []
    for line in (r.stdout + r.stderr).splitlines():
        m = re.match(r"(/[^:]+\.kt):(\d+):(\d+): error: (.*)", line)
        if m:
            errors.append((m.group(1), int(m.group(2)), m.group(4)))
        elif re.match(r"(error|exception|e): ", line):
            errors.append(("<kotlin>", 0, line))
    return errors


def javac(src, out, cp, rsrc):
    """javac over the tree. javac can crash (exit 4) on erroneous code; then the file it was
    attributing is reported as such, left out, and javac runs again."""
    crashed = []
    for _ in range(20):
        files = [os.path.join(d, n) for base in (src, rsrc) for d, _, ns in os.walk(base) for n in ns
                 if n.endswith(".java")]
        if not files:
            return crashed
        argfile = os.path.join(out, "..", "javac.args")
        with open(argfile, "w") as f:
            f.write("\n".join(files))
        r = subprocess.run(["javac", "-J-Xmx3g", "-d", out, "-cp", cp, "-proc:none", "-implicit:none",
                            "-encoding", "UTF-8", "-nowarn", "-Xmaxerrs", "1000000", "-Xlint:none",
                            "-XDshould-stop.ifError=FLOW", "-XDverboseCompilePolicy", "--release", "17",
                            "@" + argfile], capture_output=True, text=True, cwd=os.path.join(out, ".."))
        RAW.append(r.stderr)
        if r.returncode != 4:
            break
        last = re.findall(r"^\[attribute ([\w.$]+)\]", r.stderr, re.M)
        victim = None
        if last:
            parts = last[-1].split(".")
            for i in range(len(parts), 0, -1):
                cand = os.path.join(src, *parts[:i]) + ".java"
                if os.path.exists(cand):
                    victim = cand
                    break
        if victim is None:
            crashed.append(("<javac>", 0, "javac crashed; no file to leave out"))
            break
        crashed.append((victim, 0, "javac crashed while attributing this file (left out, javac ran again)"))
        os.remove(victim)
    errors, cur = [], None
    for line in r.stderr.splitlines():
        m = re.match(r"(/.+?\.java):(\d+): error: (.*)", line)
        if m:
            cur = [m.group(1), int(m.group(2)), m.group(3)]
            errors.append(cur)
        elif cur is not None and line.strip().startswith(("symbol:", "location:", "required:", "found:", "reason:")):
            cur[2] += " | " + line.strip()
    return crashed + [tuple(e) for e in errors]


FIRST = "9baf949142baf9fadba9042305bd4e66b2b7b6a9"


def with_new_files(lists):
    """The candidate lists plus the sources under 001/002/stubs that the first commit did not
    have, so that classes written since then are compiled too. A new file takes the place of a
    candidate that holds the same class (the other part's copy)."""
    old = set(subprocess.run(["git", "-C", ROOT, "ls-tree", "-r", "--name-only", FIRST],
                             capture_output=True, text=True).stdout.split())
    new = []
    for part in ("001_unnamed", "002_unnamed", "stubs"):
        for d, _, ns in os.walk(os.path.join(ROOT, part, "src", "main", "java")):
            for n in ns:
                p = os.path.relpath(os.path.join(d, n), ROOT)
                if n.endswith((".java", ".kt")) and ".2." not in n and p not in old:
                    new.append(p)
    listed = {p for p, _ in sources.read_lists(glob.glob(os.path.join(ROOT, "build", "lists", "*.list")))}
    taken = {sources.relative(p).rsplit(".", 1)[0] for p in new}
    keep = [p for p, _ in sources.read_lists([os.path.abspath(l) for l in lists])
            if p in listed or sources.relative(p).rsplit(".", 1)[0] not in taken]
    f = tempfile.NamedTemporaryFile("w", suffix=".list", delete=False)
    f.write("\n".join(keep + sorted(new)) + "\n")
    f.close()
    return [f.name]


def main():
    ap = argparse.ArgumentParser()
    ap.add_argument("-o", "--out")
    ap.add_argument("--mine", action="append", default=[])
    ap.add_argument("--no-new", action="store_true",
                    help="leave out the source files that the first commit did not have")
    ap.add_argument("lists", nargs="*")
    a = ap.parse_args()
    if a.lists and not a.no_new:
        a.lists = with_new_files(a.lists)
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
            with open(a.out + ".raw", "w") as f:
                f.write("\n".join(RAW))
            print(lines[-len(by_file) - 1] if by_file else "no errors")
        else:
            sys.stdout.write(text)
    finally:
        if not os.environ.get("WIP_KEEP"):
            shutil.rmtree(tmp, ignore_errors=True)
        else:
            print("kept", tmp)


if __name__ == "__main__":
    main()
