#!/usr/bin/env python3
"""Dev helper (not run by the build): rewrites src/build/excluded.txt with every file of
src/main/java that does not compile yet, by compiling Kotlin and Java (kotlinc, then javac) and
leaving out the files with errors until the rest compiles cleanly.

usage: tools/update-excluded.py [--fresh] [--dry] [--log FILE]
  --fresh  start from an empty list (default: keep the listed files out and recheck the rest)
  --dry    report only; leave src/build/excluded.txt as it is
  --log    write each excluded file's first errors to FILE
Needs `mvn generate-sources` to have run (AAR classes and R in target/classes)."""
import os, re, subprocess, sys, shutil, tempfile
root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
src, listing = root + '/src/main/java', root + '/src/build/excluded.txt'
tmp = tempfile.mkdtemp()

def classpath(pom_dir, extra=()):
    out = tmp + '/cp.txt'
    subprocess.run(['mvn', '-B', '-q', 'dependency:build-classpath', '-Dmdep.outputFile=' + out,
                    '-Dmdep.includeScope=compile'] + list(extra), cwd=pom_dir, check=True, stdout=subprocess.DEVNULL)
    return [c for c in open(out).read().strip().split(':') if c and not c.endswith('.aar')]

cp = classpath(root) + [root + '/target/classes']
kc = tmp + '/kc'
os.makedirs(kc)
kotlin = re.search(r'<kotlin.version>([^<]+)', open(root + '/pom.xml').read()).group(1)
open(kc + '/pom.xml', 'w').write(
    '<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion><groupId>x</groupId>'
    '<artifactId>kc</artifactId><version>1</version><dependencies><dependency><groupId>org.jetbrains.kotlin</groupId>'
    '<artifactId>kotlin-compiler-embeddable</artifactId><version>%s</version></dependency></dependencies></project>' % kotlin)
kcp = ':'.join(classpath(kc))

files = sorted(os.path.relpath(os.path.join(d, f), src) for d, _, fs in os.walk(src) for f in fs)
excluded = set() if '--fresh' in sys.argv else {l.strip() for l in open(listing) if l.strip()}
excluded |= {f for f in files if re.search(r'\.\d+\.(java|kt)$', f)}  # A.2.java can't hold class A
errors = {}
while True:
    included = [f for f in files if f not in excluded]
    out = tmp + '/out'
    shutil.rmtree(out, ignore_errors=True)
    kts = [src + '/' + f for f in included if f.endswith('.kt')]
    javas = [src + '/' + f for f in included if f.endswith('.java')]
    bad = set()
    if kts:
        r = subprocess.run(['java', '-cp', kcp, 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler', '-no-stdlib', '-no-reflect',
                            '-jvm-target', '17', '-cp', ':'.join(cp), '-d', out + '/k'] + kts + javas,
                           capture_output=True, text=True, cwd=root)
        for m in re.finditer(r'^(\S+?\.kt):\d+:\d+: error: (.*)$', r.stderr, re.M):
            f = os.path.relpath(os.path.join(root, m.group(1)), src)
            bad.add(f); errors.setdefault(f, []).append(m.group(0))
        if r.returncode and not bad:
            sys.exit(r.stderr[-3000:])
    if not bad:
        r = subprocess.run(['javac', '-nowarn', '-Xmaxerrs', '100000', '-proc:none', '-encoding', 'UTF-8', '--release', '17',
                            '-implicit:none', '-sourcepath', '', '-cp', ':'.join(cp + [out + '/k']), '-d', out + '/j'] + javas,
                           capture_output=True, text=True)
        for m in re.finditer(r'^(/\S+?\.java):\d+: error: .*\n.*\n.*(\n  symbol: .*)?', r.stderr, re.M):
            f = os.path.relpath(m.group(1), src)
            bad.add(f); errors.setdefault(f, []).append(m.group(0))
        if r.returncode and not bad:
            sys.exit(r.stderr[-3000:])
    print('compiled %d, newly left out %d' % (len(included), len(bad)), flush=True)
    if not bad:
        break
    excluded |= bad
if '--dry' not in sys.argv:
    open(listing, 'w').write(''.join(f + '\n' for f in sorted(excluded)))
if '--log' in sys.argv:
    with open(sys.argv[sys.argv.index('--log') + 1], 'w') as w:
        for f in sorted(errors):
            w.write('== %s\n%s\n' % (f, '\n'.join(errors[f][:20])))
shutil.rmtree(tmp, ignore_errors=True)
print('in the build: %d, excluded: %d' % (len(files) - len(excluded), len(excluded)))
