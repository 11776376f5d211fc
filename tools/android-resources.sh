#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs that dependency:copy put in
# $1/aars, puts their classes into $1/classes (on the compile and test class path, since Maven
# puts no AAR there), and runs Debian's aapt over the app's and the AARs' resources to make R and the resource apk that
# Robolectric reads.
set -euo pipefail
out=$1
root=$(cd "$(dirname "$0")/.." && pwd)
cd "$out"
rm -rf aar gen-r merged-assets && mkdir -p aar classes gen-r merged-assets
res_args=() packages=(br.com.telrador.portal)
for f in aars/*.aar; do
  name=$(basename "$f" .aar)
  unzip -qo "$f" -d "aar/$name"
  [ -f "aar/$name/classes.jar" ] && unzip -qo "aar/$name/classes.jar" -d classes
  for j in "aar/$name"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d classes; done
  [ -d "aar/$name/assets" ] && cp -r "aar/$name/assets/." merged-assets/
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "aar/$name/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
  # AndroidX resources clash with the support library's; their classes are enough here.
  case "$name" in androidx.*) continue;; esac
  [ -d "aar/$name/res" ] && res_args+=(-S "aar/$name/res")
done
rm -rf classes/META-INF
[ -d "$root/src/main/assets" ] && cp -r "$root/src/main/assets/." merged-assets/
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk \
  -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${res_args[@]}" \
  --extra-packages "$extra" -J gen-r -F resources.ap_ -A merged-assets
# The app holds its own Manifest class (src/main/java).
find gen-r -name Manifest.java -delete
