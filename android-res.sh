#!/usr/bin/env bash
# Android resource step, run by exec-maven-plugin in generate-sources (cwd = project basedir).
# Input: $1/aars.txt, the AAR files in Maven resolution order (from dependency:build-classpath).
#  - unpacks every AAR; its classes.jar goes into target/classes, because javac, kotlinc and
#    surefire all have the output directory on their classpath, while an .aar is useless there;
#  - runs Debian's aapt on src/main/res overlaid with every AAR's res: R.java for the app and
#    for each library package whose code reads its R, plus a resources apk;
#  - writes the com/android/tools/test_config.properties that Robolectric reads.
set -euo pipefail
T=$(realpath "$1")
FW=/usr/share/android-framework-res/framework-res.apk
CONFIG=$T/classes/com/android/tools/test_config.properties   # written last: doubles as the stamp
for tool in aapt unzip; do command -v $tool >/dev/null || { echo "need: apt-get install -y $tool" >&2; exit 1; }; done
[ -f "$FW" ] || { echo "need: apt-get install -y android-framework-res" >&2; exit 1; }

if [ -f "$CONFIG" ] && [ -z "$(find src/main/res src/main/assets src/main/AndroidManifest.xml "$T/aars.txt" "$0" -newer "$CONFIG" | head -1)" ]; then
  echo "android resources up to date"; exit 0
fi

unz() {  # unzip exits 11 when a listed name is absent, 1 on an empty jar (bugly): fine here
  local rc=0; unzip -qo "$@" 2>/dev/null || rc=$?
  [ $rc = 0 ] || [ $rc = 1 ] || [ $rc = 11 ] || { echo "unzip $1 failed ($rc)" >&2; return 1; }
}
rm -rf "$T/aar" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/generated-sources/r" "$(dirname "$CONFIG")"
RES=(-S src/main/res) PKGS=() n=0
IFS=: read -ra AARS < "$T/aars.txt" || true   # the file has no final newline
for aar in "${AARS[@]}"; do
  d=$T/aar/$((n++))
  unz "$aar" classes.jar 'libs/*.jar' 'res/*' AndroidManifest.xml -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do   # keep META-INF/*.kotlin_module (Kotlin top-level functions)
    if [ -f "$jar" ]; then unz "$jar" -x META-INF/MANIFEST.MF -d "$T/classes"; fi
  done
  if [ -d "$d/res" ]; then
    RES+=(-S "$d/res")
    # aapt2-isms that aapt 1 rejects: <id name="x"/>, a format on a framework attr in a styleable,
    # and forward references to ids (@id/x before the @+id/x that creates it) in layouts
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/g' \
      -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' \
      -e 's/<attr name="\(android:[^"]*\)" format="[^"]*"/<attr name="\1"/g' {} +
    find "$d/res" -name '*.xml' -not -path '*/values*' -exec sed -i 's/"@id\//"@+id\//g' {} +
  fi
  # an R class only for library packages whose code reads it (aapt 1 writes the full R into each)
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -f "$d/classes.jar" ] && unzip -p "$d/classes.jar" | grep -ac "${pkg//.//}/R\\$" >/dev/null; then PKGS+=("$pkg"); fi
done

ASSETS=$PWD/src/main/assets
[ -d "$ASSETS" ] || { ASSETS=$T/assets; mkdir -p "$ASSETS"; }
aapt package -f -m --auto-add-overlay -I "$FW" -M src/main/AndroidManifest.xml "${RES[@]}" -A "$ASSETS" \
  -J "$T/generated-sources/r" --extra-packages "$(IFS=:; echo "${PKGS[*]}")" -F "$T/resources.ap_"

cat > "$CONFIG" <<EOF
android_resource_apk=$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$ASSETS
android_custom_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
EOF
