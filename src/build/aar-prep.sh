#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources: $1 = project basedir, $2 = target dir.
# (0) copies the first commit's files named in src/build/sources/*.txt (paths under src/main/java)
#     into target/build-src, the build's source root; the rest of src/main/java stays out;
# (a) puts the classes of every unpacked AAR (target/aar/*/classes.jar, libs/*.jar) into target/classes,
#     so kotlinc, javac and surefire all see them (target/classes is on every class path);
# (b) runs Debian's aapt over the app's res/ and every AAR's res/ -> R.java for the app package and
#     every library package (--extra-packages), plus target/resources.ap_ for Robolectric.
set -euo pipefail
BASE=$1; OUT=$2
AAR=$OUT/aar; CLS=$OUT/classes; GEN=$OUT/generated-sources/r
FRAMEWORK=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
mkdir -p "$CLS" "$GEN" "$AAR"

SRC=$OUT/build-src
rm -rf "$SRC"; mkdir -p "$SRC"
cat "$BASE"/src/build/sources/*.txt | sed -e 's/#.*//' -e '/^[[:space:]]*$/d' | sort -u > "$OUT/sources.lst"
(cd "$BASE/src/main/java" && cpio -pdm --quiet "$SRC" < "$OUT/sources.lst")
# unzip each copied AAR once into target/aar/<file name without .aar>/
for f in "$OUT"/aar-files/*.aar; do
  d=$AAR/$(basename "$f" .aar)
  if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then rm -rf "$d"; mkdir -p "$d"; unzip -qo "$f" -d "$d"; fi
done
stamp=$OUT/.aar-classes.stamp
if [ ! -f "$stamp" ] || [ "$(ls "$AAR")" != "$(cat "$stamp")" ]; then
  for j in "$AAR"/*/classes.jar "$AAR"/*/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -x 'META-INF/MANIFEST.MF' -d "$CLS"
  done
  ls "$AAR" > "$stamp"
fi

# --- resources ---
MANIFEST=$BASE/src/main/AndroidManifest.xml
[ -f "$MANIFEST" ] || { echo "aar-prep: no AndroidManifest.xml, skipping aapt"; exit 0; }
python3 "$BASE/src/build/public-ids.py" "$BASE/src/main/java" "$BASE/src/main/res"
args=()
pkgs=()
[ -d "$BASE/src/main/res" ] && args+=(-S "$BASE/src/main/res")
for d in "$AAR"/*/; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    fixed=$OUT/aar-res/$(basename "$d")
    if [ ! -d "$fixed" ] || [ "$d" -nt "$fixed" ]; then
      python3 "$BASE/src/build/res-fix.py" "$d/res" "$fixed" "$BASE/src/build/framework-attrs.txt"
    fi
    args+=(-S "$fixed")
  fi
  if [ -f "$d/AndroidManifest.xml" ]; then
    p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ -n "$p" ] && pkgs+=("$p")
  fi
done
pkgs+=(me.ktx.helper androidx.compose.ui.graphics)
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
rm -rf "$GEN"; mkdir -p "$GEN"
set -x
aapt package -f -m --auto-add-overlay --non-constant-id \
  -M "$MANIFEST" "${args[@]}" -I "$FRAMEWORK" \
  -J "$GEN" --extra-packages "$extra" \
  --min-sdk-version 24 --target-sdk-version 34 \
  -F "$OUT/resources.ap_"
set +x
# androidx.core reads R.styleable.ColorStateListItem_android_lStar (an API-31 attr the API-29 framework
# lacks, removed by res-fix): give it the index of the app's lStar attr in the same styleable.
grep -rl 'ColorStateListItem_lStar = ' "$GEN" | xargs -r sed -i -E 's/^( *)public static int ColorStateListItem_lStar = ([0-9]+);/&\n\1public static int ColorStateListItem_android_lStar = \2;/'
