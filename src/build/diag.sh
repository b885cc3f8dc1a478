#!/usr/bin/env bash
# Diagnostic build: compiles src/build/sources/*.txt plus the trial lists in src/build/trial/*.txt
# (files on the start path that don't compile yet) into target-diag/, so their errors show together.
# Usage: bash src/build/diag.sh   (prints the compiler's errors; the green build stays in target/)
cd "$(dirname "$0")/../.."
lst=$PWD/target-diag.lst
cat src/build/trial/*.txt | sed -e 's/#.*//' -e '/^[[:space:]]*$/d' | sort -u |
  while read -r f; do [ -f "src/main/java/$f" ] && echo "$f"; done > "$lst"
EXTRA_SOURCES=$lst mvn -B -o -q compile -Dbuild.dir="$PWD/target-diag" 2>&1 | grep -E '^(e:|\[ERROR\] file)|cpio:'
