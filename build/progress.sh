#!/bin/bash
# Progress figure: compiles all of src/main/java and stubs/, whatever build/excluded.txt says, and prints
# the number of compile errors in each part of ../shared/parts.txt.
# OUT=dir bash build/progress.sh   writes errors.txt (one line an error: path: error: message), javac.txt,
# kotlin.txt and aapt.txt to dir (default target/progress). Runs one at a time (flock).
cd "$(dirname "$0")/.."
[ -f target/classpath.txt ] && [ -d target/aar ] || mvn -q -B generate-sources >/dev/null || exit 1
[ -d target/kotlinc ] || mvn -q -B initialize >/dev/null
O=${OUT:-target/progress}; rm -rf $O; mkdir -p $O/kotlin $O/java $O/r
exec 9>target/progress.lock; flock 9
S=""; P="com.ixsafen.android.sdk.capture:com.stripe.android"
for d in target/aar/*; do [ -d $d/res ] && [ -n "$(ls $d/res)" ] && S="$S -S $d/res" && P="$P:$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | head -1 | cut -d'"' -f2)"; done
R=$O/r
if ! aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res $S \
    -I /usr/share/android-framework-res/framework-res.apk -J $O/r --extra-packages $P > $O/aapt.txt 2>&1; then
  echo "aapt FAILED (R from the last good build is used):"; grep -i error $O/aapt.txt | head -20; R=target/generated-sources/r
fi
CP="target/classes:$(cat target/classpath.txt)"
bash build/kotlinc.sh $O/kotlin src/main/java stubs $R > $O/kotlin.txt 2>&1
{ find src/main/java stubs -name '*.java'; find $R -name '*.java'; } > $O/java.txt
javac -J-Xmx5g -proc:none -nowarn -Xmaxerrs 100000 -XDshould-stop.ifError=FLOW -encoding UTF-8 --release 17 \
  -cp "$O/kotlin:$CP" -d $O/java @$O/java.txt > $O/javac.txt 2>&1
flock -u 9
{ grep -E '^(src/main/java|stubs)/.*\.kt:[0-9]+:[0-9]+: error:' $O/kotlin.txt 2>/dev/null | sed -E 's/:[0-9]+:[0-9]+: error:/: error:/'
  grep -E '^[^ ].*\.java:[0-9]+: error:' $O/javac.txt | sed -E 's/:[0-9]+: error:/: error:/'; } | sed -E 's#^src/main/java/##' > $O/errors.txt
python3 - $O/errors.txt <<'PY'
import sys, collections
parts = []
for line in open('../shared/parts.txt'):
    if line.strip() and not line.startswith('#'):
        name, prefixes = line.split(':', 1)
        parts += [(p, name.strip()) for p in prefixes.split()]
def part(path):
    return next((n for p, n in parts if path.startswith(p)), 'core')
errs = collections.Counter(); files = collections.defaultdict(set)
for line in open(sys.argv[1]):
    path = line.split(': error:')[0]
    p = 'stubs' if path.startswith('stubs/') else part(path)
    errs[p] += 1; files[p].add(path)
for n in dict.fromkeys([n for _, n in parts] + ['stubs']):
    print(f'{n:14} {errs[n]:6} errors in {len(files[n]):5} files')
print(f'{"total":14} {sum(errs.values()):6} errors in {sum(len(f) for f in files.values()):5} files')
PY
