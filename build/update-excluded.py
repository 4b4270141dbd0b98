#!/usr/bin/env python3
"""Rewrites build/excluded.txt with the files of src/main/java that do not compile with the rest: starting
from every file, it compiles (Kotlin first, then javac, with stubs/ and R) and leaves out each file that has
an error, until all that is left compiles. Errors in stubs/ or R stop it. Run from the project root."""
import os, re, shutil, subprocess, sys

T = 'target/excluded-check'
subprocess.run(['mvn', '-q', '-B', 'generate-sources'], check=True, stdout=subprocess.DEVNULL)
cp = 'target/aar-classes:' + open('target/classpath.txt').read().strip()
kotlin_error = re.compile(r'^(?:%s/src/)?(\S+?\.kt):\d+:\d+: error:' % T)
java_error = re.compile(r'^(\S+?\.java):\d+: error:')
unresolved = re.compile(r'^\s+class (\S+), unresolved supertypes')
excluded = set()


def failing(output, pattern):
    found = set()
    for line in output.splitlines():
        m = pattern.match(line)
        if m:
            found.add(m.group(1))
        m = unresolved.match(line)
        if m:
            found.add(m.group(1).replace('.', '/') + '.java')
    return found


while True:
    shutil.rmtree(T, ignore_errors=True)
    everything = sorted(os.path.relpath(os.path.join(d, f), 'src/main/java')
                        for d, _, fs in os.walk('src/main/java') for f in fs if f.endswith(('.java', '.kt')))
    kept = [f for f in everything if f not in excluded]
    for f in kept:
        os.makedirs(os.path.dirname(os.path.join(T, 'src', f)), exist_ok=True)
        os.link(os.path.join('src/main/java', f), os.path.join(T, 'src', f))
    env = dict(os.environ, CLASSES='target/aar-classes')
    k = subprocess.run(['bash', 'build/kotlinc.sh', T + '/kotlin', T + '/src', 'stubs', 'target/generated-sources/r'],
                       capture_output=True, text=True, env=env)
    bad = failing(k.stdout + k.stderr, kotlin_error) & set(kept)
    if k.returncode != 0 and not bad:
        sys.exit('Kotlin failed without naming a file of src/main/java:\n' + k.stdout + k.stderr)
    if not bad:
        sources = [os.path.join(T, 'src', f) for f in kept if f.endswith('.java')]
        sources += [os.path.join(d, f) for r in ('stubs', 'target/generated-sources/r')
                    for d, _, fs in os.walk(r) for f in fs if f.endswith('.java')]
        with open(T + '/sources.txt', 'w') as out:
            out.write('\n'.join(sources))
        j = subprocess.run(['javac', '-J-Xmx5g', '-proc:none', '-nowarn', '-Xmaxerrs', '100000',
                            '-XDshould-stop.ifError=FLOW', '-encoding', 'UTF-8', '--release', '17', '-sourcepath', '',
                            '-cp', T + '/kotlin:' + cp, '-d', T + '/classes', '@' + T + '/sources.txt'],
                           capture_output=True, text=True)
        paths = failing(j.stdout + j.stderr, java_error)
        outside = [p for p in paths if not p.startswith(T + '/src/')]
        if outside:
            sys.exit('errors outside src/main/java (fix these first): ' + ' '.join(sorted(outside)))
        bad = {p[len(T) + 5:] for p in paths}
        if j.returncode != 0 and not bad:
            sys.exit('javac failed without naming a file:\n' + j.stdout[-3000:] + j.stderr[-3000:])
    bad &= set(everything)
    print(f'{len(kept)} files compiled together, {len(bad)} with errors', flush=True)
    if not bad:
        break
    excluded |= bad

with open('build/excluded.txt', 'w') as out:
    out.write('# Files of src/main/java left out of the build until they compile (paths under src/main/java).\n'
              '# This list only shrinks; build/update-excluded.py rewrites it.\n')
    out.write(''.join(f + '\n' for f in sorted(excluded)))
print(f'{len(excluded)} files excluded')
