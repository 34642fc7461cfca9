#!/usr/bin/env bash
# Build step run by Maven (generate-sources), from the project's root:
# 1. stages src/main/java and stubs/java into target/src, the one source root that Kotlin and javac compile;
# 2. unpacks the AARs that maven-dependency-plugin copied to target/aars: classes into target/classes,
#    resources and assets for aapt;
# 3. runs Debian's aapt: R for the app and each library package, and the resource APK target/resources.ap_
#    that Robolectric reads through target/test-classes/com/android/tools/test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

rm -rf "$T/src" && mkdir -p "$T/src" "$T/classes"
cp -r src/main/java/. "$T/src/"
[ -d stubs/java ] && cp -r stubs/java/. "$T/src/"

packages=()
res_args=(-S src/main/res)
rm -rf "$T/assets" && mkdir -p "$T/assets"
[ -d src/main/assets ] && cp -r src/main/assets/. "$T/assets/"
for aar in "$T"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$T/aar/$name"
  if [ ! -f "$dir/AndroidManifest.xml" ]; then
    rm -rf "$dir" && mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
    if [ -d "$dir/res" ]; then
      # Debian's aapt reads no <id name=".."/> and knows no attribute newer than API 29 (android:lStar)
      find "$dir/res" -name '*.xml' -exec sed -i -e 's#<id name="\([^"]*\)"[^>]*/>#<item type="id" name="\1"/>#g' \
        -e '/<attr name="android:lStar"/d' -e 's# android:lStar="[^"]*"##g' {} +
    fi
  fi
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$T/classes"
  for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -q -o "$jar" -d "$T/classes"; done
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  [ -d "$dir/assets" ] && cp -r "$dir/assets/." "$T/assets/"
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
packages+=(com.tv.common)

# aapt and the javac of the R classes run again only when a resource, the manifest or the library set changed
stamp=$( (find src/main/res src/main/assets src/main/AndroidManifest.xml "$T/aars" -type f 2>/dev/null | sort | xargs cat; echo "${packages[*]}") | md5sum | cut -d' ' -f1)
if [ "$(cat "$T/res.stamp" 2>/dev/null)" != "$stamp" ] || [ ! -f "$T/resources.ap_" ]; then
  rm -rf "$T/r" && mkdir -p "$T/r/src" "$T/r/classes"
  aapt package -f -m --auto-add-overlay -J "$T/r/src" -M src/main/AndroidManifest.xml "${res_args[@]}" -A "$T/assets" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" -I "$FRAMEWORK" -F "$T/resources.ap_"
  # the styleable index that androidx.core reads for android:lStar stands on the library's own lStar attribute
  find "$T/r/src" -name R.java -exec sed -i \
    's#^\(\s*\)public static \(final \)\?int ColorStateListItem_lStar\s*=\s*\([0-9]*\);#&\n\1public static \2int ColorStateListItem_android_lStar=\3;#' {} +
  javac -nowarn -encoding UTF-8 -d "$T/r/classes" $(find "$T/r/src" -name R.java)
  echo "$stamp" > "$T/res.stamp"
fi
cp -r "$T/r/classes/." "$T/classes/"

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.torvovel.tv.aibrowser
EOF
