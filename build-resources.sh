#!/usr/bin/env bash
# Chiamato da Maven (generate-sources): scompatta gli AAR copiati in target/aar, mette le loro
# classi in target/classes e compila con aapt le risorse dell'app insieme a quelle degli AAR.
# Ne escono target/resources.ap_ (per Robolectric) e le classi R delle librerie.
set -euo pipefail
t=target
rm -rf "$t/aar-unpacked" "$t/generated-sources/r"
mkdir -p "$t/aar-unpacked" "$t/generated-sources/r" "$t/classes"
res_args=()
packages=()
for aar in "$t"/aar/*.aar; do
	dir="$t/aar-unpacked/$(basename "$aar" .aar)"
	unzip -q -o "$aar" classes.jar AndroidManifest.xml 'res/*' -d "$dir" 2>/dev/null || true
	[ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$t/classes" -x 'META-INF/*'
	[ -d "$dir/res" ] && res_args+=(-S "$dir/res")
	packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
# androidx.appcompat fa da pacchetto principale, cosi' aapt non riscrive org/torrelin/tpc/R.java
extra=$(printf '%s\n' "${packages[@]}" | grep -v -x -e androidx.appcompat -e '' | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
	-I /usr/share/android-framework-res/framework-res.apk -J "$t/generated-sources/r" \
	--custom-package androidx.appcompat --extra-packages "$extra" -F "$t/resources.ap_"
