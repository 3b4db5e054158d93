#!/usr/bin/env bash
# Unpacks the Android libraries (AARs, the pull-to-refresh apklib) and runs aapt once:
# R.java for the app and the libraries that read their own R, and the resource package Robolectric reads.
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
libs=$target/android-libs
unpacked=$target/unpacked
gen=$target/generated-sources/r
mkdir -p "$unpacked" "$gen" "$target/classes" "$target/test-classes"

unpack_classes() { # jar, destination: a jar's classes without META-INF
  unzip -qo "$1" -x 'META-INF/*' -d "$2" 2>/dev/null || [ $? -eq 11 ]
}

res_args=(-S "$base/src/main/res")
for scope in main test; do
  dest=$target/classes; [ $scope = test ] && dest=$target/test-classes
  for aar in "$libs/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    dir=$unpacked/$(basename "$aar" .aar)
    rm -rf "$dir"; unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unpack_classes "$dir/classes.jar" "$dest"
    for jar in "$dir"/libs/*.jar; do [ -e "$jar" ] && unpack_classes "$jar" "$dest"; done
    if [ $scope = main ] && [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_args+=(-S "$dir/res"); fi
  done
done
for apklib in "$libs/main"/*.apklib; do
  [ -e "$apklib" ] || continue
  dir=$unpacked/pulltorefresh
  rm -rf "$dir"; unzip -qo "$apklib" -d "$dir"
  res_args+=(-S "$dir/res")
done

aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$gen" \
  --extra-packages android.support.v7.appcompat:android.support.compat:android.support.mediacompat:android.support.coordinatorlayout:android.support.v7.recyclerview:com.bumptech.glide:com.handmark.pulltorefresh.library \
  -F "$target/resources.ap_"
