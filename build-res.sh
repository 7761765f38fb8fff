#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to AAR_DIR/main and AAR_DIR/test, then compiles the app's res/ with
# the AARs' res/ through Debian's aapt: writes R.java for the app and for every library package, and the
# resource apk that Robolectric loads.
# Usage: build-res.sh AAR_DIR R_DIR APK FRAMEWORK_RES
set -euo pipefail
aars=$1 rdir=$2 apk=$3 framework=$4
cd "$(dirname "$0")"
args=() packages=()
for aar in "$aars"/main/*.aar "$aars"/test/*.aar; do
    dir=${aar%.aar}
    rm -rf "$dir"
    python3 -m zipfile -e "$aar" "$dir"
    case $aar in "$aars"/test/*) continue ;; esac
    [ -d "$dir/res" ] && args+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    [ -n "$pkg" ] && packages+=("$pkg")
done
mkdir -p "$rdir"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" \
    -A src/main/assets -I "$framework" -J "$rdir" --extra-packages "$extra" -F "$apk"
