#!/usr/bin/env python3
"""Moves the files of src/main/java that fail to compile into pending-sources.txt, until the rest compiles.
Run from the project's root after one `mvn generate-sources` (which unpacks the AARs and makes R):
  python3 .ci/pending.py            keep the list, add what fails
  python3 .ci/pending.py --retry    start from an empty list (every file is tried again)
  python3 .ci/pending.py --try F..  take the given paths (or a file of paths with @F) out of the list first"""
import os, re, subprocess, sys, shutil, glob

ROOT = os.getcwd()
SRC = os.path.join(ROOT, "src/main/java")
T = os.path.join(ROOT, "target")
PENDING = os.path.join(ROOT, "pending-sources.txt")

def mvn_cp(pom_args, out):
    if not os.path.exists(out):
        subprocess.run(["mvn", "-q", "-B", "dependency:build-classpath", "-Dmdep.outputFile=" + out] + pom_args,
                       check=True, stdout=subprocess.DEVNULL)
    return open(out).read().strip()

def kotlinc_cp():
    out = os.path.join(T, "kotlinc.cp")
    if not os.path.exists(out):
        pom = os.path.join(T, "kotlinc-pom.xml")
        with open(pom, "w") as f:
            f.write('<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion><groupId>x</groupId>'
                    '<artifactId>k</artifactId><version>1</version><dependencies><dependency><groupId>org.jetbrains.kotlin</groupId>'
                    '<artifactId>kotlin-compiler-embeddable</artifactId><version>2.2.21</version></dependency></dependencies></project>')
        mvn_cp(["-f", pom], out)
    return open(out).read().strip()

def all_sources():
    res = []
    for d, _, fs in os.walk(SRC):
        for f in fs:
            if f.endswith((".kt", ".java")):
                res.append(os.path.relpath(os.path.join(d, f), SRC))
    return sorted(res)

def extra_sources():
    res = []
    for base in (os.path.join(T, "generated-sources/r"), os.path.join(ROOT, "stubs")):
        for d, _, fs in os.walk(base):
            res += [os.path.join(d, f) for f in fs if f.endswith((".kt", ".java"))]
    return res

def read_pending():
    if not os.path.exists(PENDING):
        return set()
    return {l.strip() for l in open(PENDING) if l.strip() and not l.startswith("#")}

def write_pending(p):
    with open(PENDING, "w") as f:
        f.write("".join(x + "\n" for x in sorted(p)))

def rel(path):
    path = os.path.abspath(path.replace("file://", ""))
    return os.path.relpath(path, SRC) if path.startswith(SRC + os.sep) else None

def main():
    args = sys.argv[1:]
    pending = set() if "--retry" in args else read_pending()
    if "--try" in args:
        for a in args[args.index("--try") + 1:]:
            names = [l.strip() for l in open(a[1:])] if a.startswith("@") else [a]
            pending -= set(names)
    cp = mvn_cp([], os.path.join(T, "deps.cp")) + ":" + os.path.join(T, "classes")
    kcp = kotlinc_cp()
    srcs = all_sources()
    extra = extra_sources()
    kout, jout = os.path.join(T, "pending-kt"), os.path.join(T, "pending-java")
    rnd = 0
    while True:
        rnd += 1
        active = [s for s in srcs if s not in pending]
        files = [os.path.join(SRC, s) for s in active] + extra
        shutil.rmtree(kout, ignore_errors=True)
        argf = os.path.join(T, "kotlinc.args")
        with open(argf, "w") as f:
            f.write("\n".join(['-d', kout, '-jvm-target', '17', '-no-stdlib', '-no-reflect', '-Xno-call-assertions',
                               '-opt-in=org.koin.core.annotation.KoinInternalApi', '-cp', cp] + files))
        r = subprocess.run(["java", "-Xmx8g", "-cp", kcp, "org.jetbrains.kotlin.cli.jvm.K2JVMCompiler", "@" + argf],
                           capture_output=True, text=True)
        bad = set()
        for line in (r.stdout + r.stderr).splitlines():
            m = re.match(r"^(?:e: )?(\S+?\.(?:kt|java)):\d+:\d+:? error:", line) or re.match(r"^e: (file://\S+?\.(?:kt|java)):\d+:\d+", line)
            if m:
                p = rel(m.group(1))
                if p is None:
                    print("error outside src/main/java:", line)
                else:
                    bad.add(p)
        print(f"round {rnd}: kotlinc on {len(active)} files, rc={r.returncode}, {len(bad)} failing", flush=True)
        if r.returncode != 0 and not bad:
            print((r.stdout + r.stderr)[-5000:]); sys.exit(1)
        if not bad and r.returncode == 0:
            shutil.rmtree(jout, ignore_errors=True); os.makedirs(jout)
            jfiles = [f for f in files if f.endswith(".java")]
            with open(argf, "w") as f:
                f.write("\n".join(['-d', jout, '--release', '17', '-nowarn', '-Xmaxerrs', '100000', '-proc:none',
                                   '-cp', cp + ":" + kout] + jfiles))
            r = subprocess.run(["javac", "-J-Xmx6g", "@" + argf], capture_output=True, text=True)
            for line in (r.stdout + r.stderr).splitlines():
                m = re.match(r"^(\S+?\.java):\d+: error:", line)
                if m:
                    p = rel(m.group(1))
                    if p is None:
                        print("error outside src/main/java:", line)
                    else:
                        bad.add(p)
            print(f"round {rnd}: javac, rc={r.returncode}, {len(bad)} failing", flush=True)
            if r.returncode != 0 and not bad:
                print((r.stdout + r.stderr)[-5000:]); sys.exit(1)
            if not bad:
                break
        pending |= bad
        write_pending(pending)
    write_pending(pending)
    print(f"done: {len(pending)} files pending, {len(srcs) - len(pending)} compile")

main()
