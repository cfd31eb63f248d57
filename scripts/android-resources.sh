#!/usr/bin/env bash
# Android part of the Maven build (generate-sources): Maven puts no AAR on a class path and has no
# aapt step, so this script
#  1. unpacks each AAR that maven-dependency-plugin copied (target/aars/main, target/aars/test) and
#     extracts its classes.jar and libs/*.jar into target/classes (test-only AARs: target/test-classes);
#  2. rewrites the two things in the AARs' res/values*.xml that Debian's aapt 10 rejects;
#  3. runs aapt once: R.java for this package and for every AAR package, and target/resources.ap_
#     for Robolectric (see src/test/resources/com/android/tools/test_config.properties).
set -euo pipefail
target=$1
framework=$2
base=$(cd "$(dirname "$0")/.." && pwd)
work=$target/aar-unpacked
rm -rf "$work" "$target/generated-sources/r"
mkdir -p "$work" "$target/classes" "$target/test-classes" "$target/generated-sources/r"

res_args=()
packages=()
unpack() { # $1 aar, $2 where its classes go
  local aar=$1 out=$2 dir
  dir=$work/$(basename "$aar" .aar)
  mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$out"; fi
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    for values in "$dir"/res/values*/*.xml; do
      [ -f "$values" ] || continue
      perl -0pi -e 's/<id name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g;
                   s{(<attr\b[^>]*>)}{my $t = $1; $t =~ s/\s+format="[^"]*"// if $t =~ /name="android:/; $t}ge' "$values"
    done
    res_args+=(-S "$dir/res")
    packages+=("$(perl -ne 'if (/package="([^"]+)"/) { print $1; exit }' "$dir/AndroidManifest.xml")")
  fi
}

for aar in "$target"/aars/main/*.aar; do unpack "$aar" "$target/classes"; done
for aar in "$target"/aars/test/*.aar; do
  [ -f "$target/aars/main/$(basename "$aar")" ] || unpack "$aar" "$target/test-classes"
done

# aapt 10 knows the foreground-service types of API 29 only: its copy of the manifest leaves out
# "microphone" (API 30); the manifest itself keeps it.
perl -pe 's/\|microphone//' "$base/src/main/AndroidManifest.xml" > "$work/AndroidManifest.xml"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --non-constant-id \
  -M "$work/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
  -I "$framework" -J "$target/generated-sources/r" --extra-packages "$extra" \
  -F "$target/resources.ap_"
