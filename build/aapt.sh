#!/usr/bin/env bash
# Unpacks the AARs that copy-dependencies put in target/aar: the classes of main ones into
# target/classes, of test-only ones into target/test-classes. Then Debian's aapt makes R.java (for
# the app and each AAR with resources) and target/resources.apk from the app's manifest, res and
# assets and the main AARs' res.
set -euo pipefail
shopt -s nullglob
cd "$(dirname "$0")/.."
t=target
res=(-S src/main/res)
packages=()
for scope in main test; do
	classes=$t/classes
	[ $scope = test ] && classes=$t/test-classes
	mkdir -p $classes
	for aar in $t/aar/$scope/*.aar; do
		dir=$t/aar/unpacked/$(basename "$aar" .aar)
		mkdir -p "$dir"
		unzip -qo "$aar" -d "$dir"
		[ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d $classes -x 'META-INF/*'
		if [ $scope = main ] && [ -d "$dir/res" ]; then
			res+=(-S "$dir/res")
			packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
		fi
	done
done
mkdir -p $t/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets \
	-I /usr/share/android-framework-res/framework-res.apk \
	--extra-packages "$(IFS=:; echo "${packages[*]}")" -J $t/generated-sources/r -F $t/resources.apk
