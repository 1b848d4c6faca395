#!/usr/bin/env bash
# Compiles the Kotlin sources with Kotlin 1.7.22 and kotlin-android-extensions (so that the kotlinx.android.synthetic
# imports compile as written), then puts the classes beside javac's. Arguments: the build folder and the compile class path.
# kotlinc writes to a folder of its own: a destination that is also on its class path hides the nested classes there.
set -euo pipefail
out=$1; cp=$2; base=$(cd "$(dirname "$0")/.." && pwd)
stamp="$out/kotlin-classes/.sources"
# Up to date when no source or layout changed since the last compile.
if [ -f "$stamp" ] && [ -z "$(find "$base/src/main" "$base/stubs" -newer "$stamp" -type f | head -1)" ]; then
  cp -r "$out/kotlin-classes/." "$out/classes/"; exit 0
fi
rm -rf "$out/kotlin-classes"
java -cp "$out/kotlinc/lib/*" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -nowarn -no-stdlib -no-reflect -jvm-target 1.8 \
  -Xskip-metadata-version-check -Xnullability-annotations=@android.annotation:ignore \
  -Xnullability-annotations=@androidx.annotation:ignore \
  -Xplugin="$(ls "$out"/kotlinc/plugin/kotlin-android-extensions-*.jar)" \
  -P plugin:org.jetbrains.kotlin.android:package=com.prinorex.jdistributiondriver \
  -P "plugin:org.jetbrains.kotlin.android:variant=main;$base/src/main/res" \
  -P plugin:org.jetbrains.kotlin.android:features=views \
  -cp "$cp" -d "$out/kotlin-classes" \
  "$base/src/main/java" "$base/stubs/java" "$base/stubs/server" "$out/generated-sources/r"
touch "$stamp"
cp -r "$out/kotlin-classes/." "$out/classes/"
