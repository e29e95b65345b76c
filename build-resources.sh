#!/usr/bin/env bash
# Run by Maven in target/: unpacks the .aar files that pom.xml copied to aars/, puts their
# classes in classes/, builds R.java and the resource package app.ap_ with Debian's aapt, and
# writes the test_config.properties that Robolectric reads to find that package.
set -euo pipefail
base=$1
mkdir -p classes generated-sources/r test-classes/com/android/tools
res=(); pkgs=()
for a in aars/*.aar; do
  d=${a%.aar}
  unzip -qo "$a" -d "$d"
  if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d classes -x 'META-INF/*'; fi
  if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"); fi
done
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J generated-sources/r -F app.ap_ \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=evrotor.com.dresscolorselection\n' \
  "$PWD/app.ap_" "$base/src/main/AndroidManifest.xml" > test-classes/com/android/tools/test_config.properties
