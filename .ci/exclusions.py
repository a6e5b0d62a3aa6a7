#!/usr/bin/env python3
"""Recomputes pom.xml's lists of the files that don't compile yet (<excludes>, <testExcludes>).

javac runs over every main source; the files with errors are dropped and javac runs again, until the
rest compiles. The tests are then compiled against that and dropped the same way. Run it from the
repository root after `mvn -q initialize` (which unpacks the AARs, runs aapt and compiles the Kotlin
files); `mvn test` then builds exactly the set that compiled here."""
import os, re, shutil, subprocess, sys

ROOTS = ['001_com/src/main/java', '002_androidsdk/src/main/java', '003_ml/src/main/java', 'stubs']
# Classes that stand twice: the copy named here stays out (003_ml's MLActivity is built).
LEAVE_OUT = {'001_com/src/main/java/com/cyrelix/lib/android/ml/MLActivity.java'}
APPLICATION = '001_com/src/main/java/com/sm1/EverySing/lib/AndroidApp.java'
POM_ROOTS = ['001_com/src/main/java/', '002_androidsdk/src/main/java/', '003_ml/src/main/', 'stubs/robolectric/', 'stubs/', '001_com/src/test/java/']
# The host's stand-ins (Robolectric shadows) are test sources under stubs/: the main build leaves them out.
HOST = 'stubs/robolectric/'


def java_files(*roots):
    return sorted(os.path.join(d, f) for r in roots for d, _, fs in os.walk(r) for f in fs if f.endswith('.java'))


def classpath(scope):
    out = 'target/cp-%s.txt' % scope
    subprocess.run(['mvn', '-q', '-B', 'dependency:build-classpath', '-DincludeScope=' + scope,
                    '-Dmdep.outputFile=' + out], check=True, stdout=subprocess.DEVNULL)
    return ':'.join(p for p in open(out).read().strip().split(':') if not p.endswith('.aar')) + ':target/classes'


def fixpoint(files, cp, out):
    dropped = []
    while files:
        shutil.rmtree(out, ignore_errors=True)
        open(out + '.list', 'w').write('\n'.join('"%s"' % f for f in files))
        r = subprocess.run(['javac', '-nowarn', '-proc:none', '-encoding', 'UTF-8', '-Xmaxerrs', '200000',
                            '-d', out, '-cp', cp, '@' + out + '.list'], capture_output=True, text=True)
        bad = set(re.findall(r'^(\S+\.java):\d+: error', r.stdout + r.stderr, re.M)) & set(files)
        print('%d files, %d with errors' % (len(files), len(bad)), flush=True)
        if r.returncode == 0:
            break
        if not bad:
            sys.exit((r.stdout + r.stderr)[-3000:])
        dropped += bad
        files = [f for f in files if f not in bad]
    return sorted(dropped)


def pom_path(f):
    return next(f[len(r):] for r in POM_ROOTS if f.startswith(r))


def main():
    main_files = [f for f in java_files(*ROOTS) if f not in LEAVE_OUT and not f.startswith(HOST)] + java_files('target/generated-sources/r')
    excluded = fixpoint(main_files, classpath('compile'), 'target/exclusions-main') + sorted(LEAVE_OUT)
    test_cp = classpath('test') + ':target/exclusions-main'
    tests = java_files('001_com/src/test/java', HOST)
    # Robolectric tests that start the manifest's Application wait until that class is in the build.
    waiting = []
    if APPLICATION in excluded:
        waiting = [t for t in tests if 'RobolectricTestRunner' in open(t).read()
                   and not re.search(r'application\s*=', open(t).read())]
    test_excluded = sorted(fixpoint([t for t in tests if t not in waiting], test_cp, 'target/exclusions-test') + waiting)
    pom = open('pom.xml').read()
    pom = re.sub(r'\n *<testExcludes>.*?</testExcludes>', '', pom, flags=re.S)
    block = ''.join('            <exclude>%s</exclude>\n' % pom_path(f) for f in excluded)
    block = '          <excludes>\n            <exclude>robolectric/**</exclude>\n' + block + '          </excludes>'
    if test_excluded:
        block += '\n          <testExcludes>\n' + ''.join(
            '            <testExclude>%s</testExclude>\n' % pom_path(f) for f in test_excluded) + '          </testExcludes>'
    pom = re.sub(r' *<excludes>.*?</excludes>', lambda m: block, pom, count=1, flags=re.S)
    open('pom.xml', 'w').write(pom)
    print('main sources left out: %d, tests left out: %d' % (len(excluded), len(test_excluded)))


if __name__ == '__main__':
    main()
