#!/bin/bash
# Links the app's resources with those of every AAR (build/aars) against Debian's framework-res.apk,
# writes R for cc.fenvatec, com.brivalor.tool and each library package with resources, and tells
# Robolectric where the linked package is (com/android/tools/test_config.properties).
set -e
root=$(cd ../.. && pwd)
aars=$root/build/aars/target/aars
out=$PWD/target
res=() pkgs=com.brivalor.tool
for d in "$aars"/*/; do
  [ -d "$d/res" ] || [ -s "$d/R.txt" ] || continue
  [ -d "$d/res" ] && res+=(-S "$d/res")
  pkgs=$pkgs:$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)
done
mkdir -p "$out/generated-sources/r" "$out/test-classes/com/android/tools" "$root/src/main/assets"
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${res[@]}" \
  -A "$root/src/main/assets" -I /usr/share/android-framework-res/framework-res.apk \
  -F "$out/resources.ap_" -J "$out/generated-sources/r" --extra-packages "$pkgs"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<EOP
android_resource_apk=$out/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
EOP
