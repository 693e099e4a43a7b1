#!/usr/bin/env bash
# Maven puts no AAR on a class path: unpack the classes of each AAR that target/aar holds (the main ones
# into target/classes, those of androidx.test, which Robolectric brings, into target/aar/test-classes), then build R and the resources apk
# from the app's resources and those of the main AARs with Debian's aapt.
set -euo pipefail
cd "$(dirname "$0")/.."
out=target
mkdir -p "$out/classes" "$out/aar/test-classes" "$out/generated-sources/r"
res=() packages=()
for aar in "$out"/aar/*.aar; do
  dir="${aar%.aar}"
  rm -rf "$dir" && mkdir -p "$dir" && (cd "$dir" && jar xf "../$(basename "$aar")")
  case "$(basename "$aar")" in
    monitor-*|espresso-*) classes="$out/aar/test-classes" ;;
    *) classes="$out/classes" ;;
  esac
  [ -f "$dir/classes.jar" ] && (cd "$classes" && jar xf "$OLDPWD/$dir/classes.jar")
  if [ -d "$dir/res" ] && [ "$classes" = "$out/classes" ]; then
    res+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay ${extra:+--extra-packages "$extra"} -J "$out/generated-sources/r" \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -F "$out/resources.ap_"
