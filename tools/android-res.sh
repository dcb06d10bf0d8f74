#!/usr/bin/env bash
# Android part of the Maven build: AAR classes onto the class paths, R from Debian's aapt, the packed resources and
# manifest for Robolectric, and the stand-in server's certificate. Argument: the build directory.
set -euo pipefail
cd "$(dirname "$0")/.."
B=${1:-target}
FW=/usr/share/android-framework-res/framework-res.apk
list=$(ls "$B/aar-files/main" "$B/aar-files/test" | sort | tr '\n' ' ')
if [ ! -f "$B/aar-stamp" ] || [ "$(cat "$B/aar-stamp")" != "$list" ]; then
  rm -rf "$B/aar-classes" "$B/aar-test-classes" "$B/aar-res"
  java tools/AarRes.java unpack "$B/aar-files/main" "$B/aar-classes" "$B/aar-res" "$B/aar-packages"
  java tools/AarRes.java unpack "$B/aar-files/test" "$B/aar-test-classes"
  echo "$list" > "$B/aar-stamp"
fi
mkdir -p "$B/classes" "$B/test-classes/com/android/tools" "$B/generated-sources/r"
cp -r "$B/aar-classes/." "$B/classes/"
cp -r "$B/aar-test-classes/." "$B/test-classes/"
S=()
for d in "$B"/aar-res/*/res; do S+=(-S "$d"); done
mkdir -p src/main/assets
aapt package -f -m --auto-add-overlay --max-res-version 29 -M src/main/AndroidManifest.xml -S src/main/res "${S[@]}" \
  -A src/main/assets -I "$FW" -J "$B/generated-sources/r" --extra-packages "$(cat "$B/aar-packages")" \
  -F "$B/resources.ap_" 2>&1 | grep -v -e 'max res 29, skipping' -e '^$' >&2 || true
[ -f "$B/generated-sources/r/com/evnetor/utara/satbarautara/mahabhulekh/landrecords/MaharastraMahaEvnetor/R.java" ] || { echo "aapt failed" >&2; exit 1; }
java tools/AarRes.java rfix "$B/generated-sources/r" "$B/aar-res"
P=$(pwd)
cat > "$B/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$(cd "$B" && pwd)/resources.ap_
android_merged_manifest=$P/src/main/AndroidManifest.xml
android_merged_assets=$P/src/main/assets
android_custom_package=com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor
PROPS
N=target/stub-net
if [ ! -f "$N/trust.p12" ]; then
  mkdir -p "$N"
  keytool -genkeypair -alias stub -keyalg RSA -keysize 2048 -validity 3650 -dname CN=stub \
    -ext SAN=dns:api.ads-config.example,dns:api2.adserver.example,dns:villagemap.in \
    -keystore "$N/server.p12" -storetype PKCS12 -storepass changeit -keypass changeit >/dev/null 2>&1
  keytool -exportcert -alias stub -keystore "$N/server.p12" -storepass changeit -file "$N/server.cer" >/dev/null 2>&1
  keytool -importcert -noprompt -alias stub -file "$N/server.cer" -keystore "$N/trust.p12" -storetype PKCS12 -storepass changeit >/dev/null 2>&1
fi
