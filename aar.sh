#!/usr/bin/env bash
# Makes the AAR dependencies usable by a plain Maven build (run by exec-maven-plugin
# in generate-sources, after maven-dependency-plugin wrote the AAR lists):
#  1. unzips every AAR, and the classes.jar (+ libs/*.jar) inside it into
#     target/classes (main AARs) or target/test-classes (test-only AARs);
#  2. runs aapt (v1) once over the app's res (and assets) and every AAR's res: one resource
#     table, R.java for the app package and (--extra-packages) for every AAR
#     package that has resources, and the compiled resources target/app.ap_;
#  3. compiles the R classes into target/classes;
#  4. writes com/android/tools/test_config.properties for Robolectric.
set -euo pipefail
base=$1 out=$2 pkg=$3   # pkg: the package of the app's R class
fwres=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
x=$out/aar/x gen=$out/generated-sources/r
command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$fwres" ] || { echo "$fwres not found: apt-get install android-framework-res" >&2; exit 1; }

explode() { # $1 = file with ':'-separated AAR paths, $2 = class output dir
  local f d
  mkdir -p "$2"
  for f in $(tr ':' ' ' < "$1"); do
    d=$x/$(basename "$f" .aar)
    mkdir -p "$d" && unzip -qo "$f" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qo "$j" -d "$2"; fi
    done
  done
}
rm -rf "$x" "$gen"
explode "$out/aar/main.txt" "$out/classes"
explode "$out/aar/test.txt" "$out/test-classes"

# aapt v1 does not know aapt2's short form <id name="x"/>: write <item type="id" name="x"/>.
# Framework attributes newer than Debian's framework-res (API 29), e.g. android:lStar (31),
# become app attributes named android_X: the styleable index field keeps its name
# (ColorStateListItem_android_lStar), the value is just never set.
known=" $(aapt dump resources "$fwres" | sed -n 's/.* android:attr\/\([A-Za-z0-9_]*\):.*/\1/p' | tr '\n' ' ') "
new=$(grep -rhoE '<attr name="android:[A-Za-z0-9_]+"' "$x"/*/res/values* 2>/dev/null | sed 's/.*android://; s/"//' | sort -u |
      while read -r a; do [[ $known == *" $a "* ]] || printf '%s ' "$a"; done)
sedargs=(-e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g')
for a in $new; do sedargs+=(-e "s#<attr name=\"android:$a\"#<attr name=\"android_$a\" format=\"reference|string|color|dimension|boolean|integer|float|fraction\"#g"); done
echo "aar.sh: framework attributes unknown to aapt, renamed: ${new:-none}"
find "$x" -path '*/res/values*' -name '*.xml' -exec sed -i -E "${sedargs[@]}" {} +

res=() pkgs=()
for d in "$x"/*/; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res+=(-S "$d/res"); fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -s "$d/R.txt" ] && [ -n "$p" ] && [ "$p" != "$pkg" ]; then pkgs+=("$p"); fi
done
assets=(); if [ -d "$base/src/main/assets" ]; then assets=(-A "$base/src/main/assets"); fi
mkdir -p "$gen"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -I "$fwres" \
  -S "$base/src/main/res" "${res[@]}" "${assets[@]}" \
  -J "$gen" --custom-package "$pkg" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -F "$out/app.ap_"
javac -nowarn -d "$out/classes" $(find "$gen" -name R.java)

mkdir -p "$out/test-classes/com/android/tools"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$out/app.ap_
android_custom_package=$pkg
PROPS
