#!/usr/bin/env python3
"""Gathers the sources that the build compiles.

Usage: sources.py OUT_DIR [EXTRA.list ...]
Reads build/lists/*.list (and any extra list files): one path a line, relative to the repository
root, '#' starts a comment. Listed paths may lie in either part or in the stand-ins
(`stubs/src/main/java/...`). Each file is linked into OUT_DIR under its path below src/main/java,
so that the compilers see one source tree. Fails when a listed file is missing or when two
listed files hold the same class (the same path below src/main/java, whatever the extension).
"""
import glob, os, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
MARK = "src/main/java/"


def read_lists(paths):
    entries = []
    for lst in paths:
        with open(lst, encoding="utf-8") as f:
            for n, line in enumerate(f, 1):
                line = line.split("#", 1)[0].strip()
                if line:
                    entries.append((line, "%s:%d" % (os.path.relpath(lst, ROOT), n)))
    return entries


def relative(path):
    i = path.find(MARK)
    return path[i + len(MARK):] if i >= 0 else None


def gather(out, extra_lists=()):
    lists = sorted(glob.glob(os.path.join(ROOT, "build", "lists", "*.list"))) + list(extra_lists)
    errors, by_class, files = [], {}, {}
    for path, where in read_lists(lists):
        if path in files:
            continue
        rel = relative(path)
        if not os.path.isfile(os.path.join(ROOT, path)):
            errors.append("%s: listed file %s does not exist" % (where, path))
            continue
        if rel is None or not rel.endswith((".java", ".kt")):
            errors.append("%s: %s is not a .java/.kt file below src/main/java" % (where, path))
            continue
        cls = rel.rsplit(".", 1)[0]
        if cls in by_class:
            errors.append("%s: %s holds the same class as %s" % (where, path, by_class[cls]))
            continue
        by_class[cls] = path
        files[path] = rel
    if errors:
        sys.exit("\n".join(errors))
    if os.path.isdir(out):
        for dirpath, dirs, names in os.walk(out, topdown=False):
            for n in names:
                os.remove(os.path.join(dirpath, n))
            for d in dirs:
                os.rmdir(os.path.join(dirpath, d))
    for path, rel in files.items():
        dst = os.path.join(out, rel)
        os.makedirs(os.path.dirname(dst), exist_ok=True)
        os.symlink(os.path.join(ROOT, path), dst)
    return files


if __name__ == "__main__":
    n = gather(sys.argv[1], sys.argv[2:])
    print("%d listed source files" % len(n))
