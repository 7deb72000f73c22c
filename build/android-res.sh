#!/usr/bin/env bash
# Called by Maven (generate-sources). Unpacks the AARs that maven-dependency-plugin copied,
# puts their classes on the class paths and packages all resources with Debian's aapt (v1).
# usage: android-res.sh BASEDIR TARGETDIR JAR_TOOL
set -euo pipefail
base=$1 target=$2 jar=$3
fw=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
if [ ! -f "$fw" ] || ! command -v aapt >/dev/null; then
  echo "android-res.sh: needs 'apt-get install -y aapt android-framework-res'" >&2; exit 1
fi
res_args=() pkgs=()
unpack() { # $1: folder of .aar files, $2: where their classes go
  local aar d pkg
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    d=${aar%.aar}; rm -rf "$d"; mkdir -p "$d" "$2"
    (cd "$d" && "$jar" xf "$aar")
    if [ -f "$d/classes.jar" ]; then (cd "$2" && "$jar" xf "$d/classes.jar" && rm -rf META-INF/MANIFEST.MF); fi
    [ -d "$d/res" ] && res_args+=(-S "$d/res")
    if [ -s "$d/R.txt" ]; then   # the AAR has resources: its code may read its own R class
      pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
      pkgs+=("$pkg")
    fi
  done
}
unpack "$target/aars/main" "$target/classes"
main_res=("${res_args[@]}") main_pkgs=("${pkgs[@]}")
unpack "$target/aars/test" "$target/test-classes"
mkdir -p "$target/generated-sources/r"
cmd=(aapt package -f -m --auto-add-overlay
  -M "$base/src/main/AndroidManifest.xml" -I "$fw"
  -S "$base/src/main/res" "${main_res[@]}"
  --extra-packages "$(IFS=:; echo "${main_pkgs[*]}")"
  -J "$target/generated-sources/r" -F "$target/app.ap_")
echo "${cmd[*]}"
"${cmd[@]}"
