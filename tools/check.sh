#!/usr/bin/env bash
# Quick check while developing: R from src/main/res with aapt, then javac over every main source into a temp dir.
# Prints aapt's and javac's errors. Needs one `mvn -B -q generate-sources` run first (for target/aar-*).
set -uo pipefail
cd "$(dirname "$0")/.."
T=target
[ -f "$T/aar-packages" ] || mvn -B -q generate-sources >/dev/null
W=$(mktemp -d)
trap 'rm -rf "$W"' EXIT
mkdir -p "$W/r" "$W/out"
S=()
for d in "$T"/aar-res/*/res; do S+=(-S "$d"); done
aapt package -f -m --auto-add-overlay --max-res-version 29 -M src/main/AndroidManifest.xml -S src/main/res "${S[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$W/r" --extra-packages "$(cat "$T/aar-packages")" 2>&1 \
  | grep -v -e 'max res 29, skipping' -e '^$'
java tools/AarRes.java rfix "$W/r" "$T/aar-res"
find src/main/java stubs/java "$W/r" -name '*.java' > "$W/files"
javac -nowarn -Xmaxerrs 100000 -encoding UTF-8 --release 17 -proc:none -d "$W/out" \
  -cp "$T/aar-classes:$(cat "$T/jars.classpath")" @"$W/files" 2>&1 | grep -v -e '^Note:' -e 'uses or overrides a deprecated' -e 'unchecked or unsafe'
