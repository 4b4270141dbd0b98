#!/bin/bash
# Runs in generate-sources: unpacks the AARs' classes into target/classes, builds R.java and the
# resource table with aapt, and links src/main/java, less the files in build/excluded.txt, into target/src.
set -e
T=target; mkdir -p $T/aar $T/aar-classes $T/classes $T/test-classes $T/generated-sources/r
S=""; P="com.ixsafen.android.sdk.capture:com.stripe.android"
for f in $T/aars/*.aar; do
  n=$(basename $f .aar); d=$T/aar/$n
  if [ ! -d $d ]; then mkdir -p $d; (cd $d && unzip -q -o ../../../$f); fi
  dest=$T/aar-classes; case $n in monitor-*) dest=$T/test-classes;; esac
  [ -f $d/classes.jar ] && (cd $dest && unzip -qq -o -u ../aar/$n/classes.jar -x "META-INF/*" 2>/dev/null || true)
  if [ -d $d/res ] && [ -n "$(ls $d/res)" ]; then S="$S -S $d/res"; P="$P:$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | head -1 | cut -d'"' -f2)"; fi
done
cp -a $T/aar-classes/. $T/classes/
mkdir -p src/main/res
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res -A src/main/assets $S \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r --extra-packages $P -F $T/resources.ap_
python3 build/pin-attrs.py $T/resources.ap_ $T/generated-sources/r
mkdir -p $T/test-classes/com/android/tools
printf 'android_resource_apk=%s\nandroid_custom_package=com.perkbox.medical\n' "$(pwd)/$T/resources.ap_" > $T/test-classes/com/android/tools/test_config.properties
rm -rf $T/src; cp -al src/main/java $T/src
grep -v '^\s*\(#\|$\)' build/excluded.txt | (cd $T/src && xargs -r rm -f)
