#!/usr/bin/env bash
# Unpacks the Android libraries (AARs) that Maven copied to target/aars, puts their classes on the
# class path, and links the app's resources with theirs through Debian's aapt into R.java and a
# resources apk (target/resources.ap_) that Robolectric loads.
set -euo pipefail
base=$1 target=$2
aars=$target/aars unpacked=$target/aar gen=$target/generated-sources/r
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$unpacked" "$target/classes" "$target/test-classes" "$gen"

# Dependents before their dependencies, so that a library's own values win over those it builds on.
order="material appcompat appcompat-resources play-services-maps play-services-base play-services-basement
fragment activity viewpager2 recyclerview constraintlayout coordinatorlayout cardview transition
dynamicanimation drawerlayout legacy-support-core-utils loader viewpager customview
vectordrawable-animated vectordrawable core"

for aar in "$aars"/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$unpacked/$name
  [ -f "$dir/.done" ] && continue
  rm -rf "$dir" && mkdir -p "$dir"
  unzip -qo "$aar" -d "$dir"
  # Robolectric's own AARs belong to the tests alone.
  case "$name" in monitor-*|espresso-*) classes=$target/test-classes ;; *) classes=$target/classes ;; esac
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$classes"
  done
  if [ -d "$dir/res" ]; then
    # aapt (v1) does not read three aapt2-era forms: fix them on the copy.
    find "$dir/res" -name '*.xml' -path '*/values*' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
      -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' {} +
    find "$dir/res" -name '*.xml' -path '*/layout*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
  fi
  touch "$dir/.done"
done

args=(-S "$base/src/main/res")
extra=()
add() {
  local dir=$1
  [ -d "$dir/res" ] && args+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    extra+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
}
listed=" "
for artifact in $order; do
  for dir in "$unpacked/$artifact"-[0-9]*; do
    [ -d "$dir" ] && add "$dir" && listed+="$dir "
  done
done
for dir in "$unpacked"/*; do
  case "$listed" in *" $dir "*) continue ;; esac
  case "$(basename "$dir")" in monitor-*|espresso-*) continue ;; esac
  add "$dir"
done

packages=$(IFS=:; echo "${extra[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -I "$framework" "${args[@]}" \
  -J "$gen" --extra-packages "$packages" -F "$target/resources.ap_"
