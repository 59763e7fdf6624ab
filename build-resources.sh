# Run by Maven (exec-maven-plugin) in generate-sources: unpacks the AARs that
# maven-dependency-plugin copied, puts their classes on the class path, and has Debian's aapt
# make R and the resources apk (target/resources.ap_) that Robolectric reads.
set -e
target=$1
rdir=$2
cd "$(dirname "$0")"
rm -rf "$target/aar" "$rdir"
mkdir -p "$target/aar" "$target/classes" "$rdir"
res=""
packages=""
for aar in "$target"/aars/*.aar; do
    dir="$target/aar/$(basename "$aar" .aar)"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes"
    done
    [ -d "$dir/res" ] && res="$res -S $dir/res"
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    [ -n "$package" ] && packages="$packages:$package"
done
# Stale copies would be merged again after a change of the pom.
rm -rf "$target/aars"
aapt package -f -m --auto-add-overlay --custom-package com.fenvolor.drawing \
    --extra-packages "${packages#:}" \
    -M src/main/AndroidManifest.xml -S src/main/res $res -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$rdir" -F "$target/resources.ap_"
# The declared permission makes aapt write a Manifest class beside every R; the project keeps its
# own.
find "$rdir" -name Manifest.java -delete
