#!/usr/bin/env bash
# Called by the pom (generate-sources). Unpacks the AARs that maven-dependency-plugin copied to
# target/aar-files, puts their classes into target/classes, compiles all resources with aapt (v1)
# into target/aapt/resources.ap_ and generates the library R classes into target/generated-sources/aapt.
set -euo pipefail
cd "${1:-.}"
T=target
FILES=$T/aar-files EXP=$T/aar OUT=$T/aapt GEN=$T/generated-sources/aapt CLS=$T/classes
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null && [ -f "$FRAMEWORK" ] || {
  echo "aar-prep: needs aapt and $FRAMEWORK (apt-get install -y aapt android-framework-res unzip)" >&2; exit 1; }
mkdir -p "$EXP" "$CLS"
rm -rf "$OUT" "$GEN"; mkdir -p "$OUT/gen" "$GEN"

res_args=() pkgs=()
for aar in "$FILES"/*.aar; do
  d=$EXP/$(basename "$aar" .aar)
  if [ ! -d "$d" ] || [ "$aar" -nt "$d" ]; then
    rm -rf "$d"; unzip -q -o "$aar" -d "$d"
    # aapt v1 resolves @id/x only after an @+id/x: make every library reference an @+id
    [ -d "$d/res" ] && find "$d/res" -name '*.xml' -not -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    # aapt v1 compatibility: <id name=".."/> -> <item type="id" ../>; no format= on android: attrs in styleables
    [ -d "$d/res" ] && find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
  fi
  # Maven puts no AAR on a class path: merge their classes into target/classes
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$CLS"
  done
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res_args+=(-S "$d/res")
    # skip packages whose R class is hand-written in src/main/java
    [ -n "$pkg" ] && [ ! -f "src/main/java/${pkg//.//}/R.java" ] && pkgs+=("$pkg")
  fi
done

# aapt v1 insists on attr being type 0x01: feed it a copy of the app res whose public.xml has the
# attr type id swapped with 0x01, then swap back in the compiled apk and the generated R classes.
# public.xml and ids.xml are generated from the hand-written R classes, so the given ids are kept.
cp -r src/main/res "$OUT/res"
PUB=$OUT/public.xml
java tools/PublicXml.java src/main/java src/main/res "$PUB" "$OUT/res/values/ids.xml"
java tools/ResTypeIds.java prepare "$PUB" "$OUT/res/values/public.xml"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml \
  -S "$OUT/res" "${res_args[@]}" \
  -I "$FRAMEWORK" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J "$OUT/gen" -F "$OUT/aapt.ap_"
java tools/ResTypeIds.java apply "$PUB" "$OUT/aapt.ap_" "$OUT/resources.ap_" "$OUT/gen"
# keep generated R classes except the hand-written ones (app package, androidx.cardview)
(cd "$OUT/gen" && find . -name R.java) | while read -r f; do
  [ -f "src/main/java/$f" ] || { mkdir -p "$GEN/$(dirname "$f")"; cp "$OUT/gen/$f" "$GEN/$f"; }
done
