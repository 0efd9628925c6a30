#!/bin/bash
# Build step run by Maven (pom.xml): unpacks the AARs that Maven copied to target/aar, puts their
# classes on the class path (target/classes), and links the app's and the libraries' resources
# with aapt into R sources and target/resources.apk, which Robolectric loads through
# com/android/tools/test_config.properties.
set -e
cd "$(dirname "$0")"
T=target
mkdir -p $T/classes $T/generated-sources/r $T/test-classes/com/android/tools $T/assets
res=(-S src/main/res)
packages=()
for aar in $T/aar/*.aar; do
  d=${aar%.aar}
  if [ ! -d "$d" ]; then
    mkdir -p "$d"
    unzip -qo "$aar" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $T/classes -x 'META-INF/*'
    # aapt 1 refuses <id name=".."/>; it takes the older form.
    [ -d "$d/res" ] && find "$d/res" -path '*values*' -name '*.xml' \
      -exec sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' {} +
  fi
  if [ -d "$d/res" ]; then
    res+=(-S "$d/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
aapt package -f -m --auto-add-overlay --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r -F $T/resources.apk
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.apk
android_merged_assets=$PWD/$T/assets
android_custom_package=com.obrilia.bojpurihdvideosongs
PROPS
