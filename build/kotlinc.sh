#!/bin/bash
# Compiles the Kotlin sources with the embeddable Kotlin 1.4.31 compiler and the Android extensions plugin
# (the kotlinx.android.synthetic view accessors, made from the layouts in src/main/res), Java sources visible.
# Usage: bash build/kotlinc.sh OUT_DIR SOURCE_ROOT...   (the compiler jars are copied to target/kotlinc)
cd "$(dirname "$0")/.."
O=$1; shift
KT=$(find "$@" -name '*.kt' 2>/dev/null)
[ -n "$KT" ] || exit 0
K=target/kotlinc; PL=$K/kotlin-android-extensions-1.4.31.jar
java -Xmx3g $(cat .mvn/jvm.config) -cp "$(ls $K/*.jar | grep -v android-extensions | tr '\n' :)" \
  org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -no-stdlib -no-reflect -jvm-target 1.8 -nowarn -Xskip-metadata-version-check \
  -Xplugin=$PL -P plugin:org.jetbrains.kotlin.android:package=com.perkbox.medical \
  -P "plugin:org.jetbrains.kotlin.android:variant=main;$(pwd)/src/main/res" \
  -cp "${CLASSES:-target/classes}:$(cat target/classpath.txt)" -d "$O" "$@"
