#!/usr/bin/env bash
# Unpacks the AAR dependencies (their classes onto the class path, their resources
# to aapt) and makes the R classes and resources.ap_ from src/main/res with Debian's aapt.
set -euo pipefail
BASE="$1"; TARGET="$2"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
OWN_PACKAGES="com.caltavio.baflibrary:com.caltavio.commonlibrary:com.caltavio.library:com.caltavio.pushlibrary:com.caltavio.utilslibrary:com.caltavio.widgetlibrary:com.hyphenate.easeui_gts:com.hyphenate.easeui"
UNPACKED="$TARGET/aar-unpacked"
rm -rf "$UNPACKED" "$TARGET/generated-sources/r"
mkdir -p "$UNPACKED" "$TARGET/classes" "$TARGET/test-classes" "$TARGET/generated-sources/r"

packages="$OWN_PACKAGES"
res_args=()
unpack() { # aar, classes dir
  local aar="$1" dest="$2" dir
  dir="$UNPACKED/$(basename "$aar" .aar)"
  mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -x 'META-INF/*' -d "$dest"
  for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -q -o "$jar" -x 'META-INF/*' -d "$dest"; done
  local pkg
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  # Old support-library AARs (ARouter needs their classes) clash with AndroidX's resources: classes only.
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && [[ "$pkg" != android.support.* ]]; then
    res_args+=(-S "$dir/res")
    packages="$packages:$pkg"
  fi
}
for aar in "$TARGET"/aars/*.aar; do [ -f "$aar" ] && unpack "$aar" "$TARGET/classes"; done
for aar in "$TARGET"/test-aars/*.aar; do
  [ -f "$aar" ] && [ ! -f "$TARGET/aars/$(basename "$aar")" ] && unpack "$aar" "$TARGET/test-classes"
done

# aapt1 does not read some aapt2-only syntax: rewrite the unpacked copies.
python3 "$BASE/build/fix-aar-res.py" "$UNPACKED" "$TARGET/generated-res"
res_args+=(-S "$TARGET/generated-res")

assets=()
[ -d "$BASE/src/main/assets" ] && assets=(-A "$BASE/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" -S "$BASE/src/main/res" "${res_args[@]}" "${assets[@]}" \
  -I "$FRAMEWORK" -J "$TARGET/generated-sources/r" --extra-packages "$packages" \
  -F "$TARGET/resources.ap_"
