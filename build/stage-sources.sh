#!/usr/bin/env bash
# Run by Maven (phase generate-sources). Copies src/main/java to target/staged-src, leaving out
# every file named in compile-excludes.txt (one path a line, relative to src/main/java; '#' comments).
# target/staged-src is the project's <sourceDirectory>, so kotlinc and javac both see the same set.
# STAGE_ALL=1 (mvn -Dstage.all=1) stages every file whatever the list says, to see the whole error list.
set -euo pipefail
BASE=$(cd "${1:?usage: stage-sources.sh <basedir>}" && pwd)
SRC=$BASE/src/main/java; OUT=$BASE/target/staged-src; LIST=$BASE/compile-excludes.txt
rm -rf "$OUT"; mkdir -p "$OUT"
cp -a "$SRC/." "$OUT/"
n=0
if [ -f "$LIST" ] && [ "${STAGE_ALL:-0}" != 1 ]; then
  while IFS= read -r line || [ -n "$line" ]; do
    f=$(echo "${line%%#*}" | xargs)            # strip comments and blanks
    [ -z "$f" ] && continue
    f=${f#src/main/java/}
    if [ -f "$OUT/$f" ]; then rm -f "$OUT/$f"; n=$((n+1));
    else echo "stage-sources: WARNING listed but absent: $f" >&2; fi
  done < "$LIST"
fi
echo "stage-sources: $(find "$OUT" -name '*.kt' -o -name '*.java' | wc -l) source files staged, $n excluded"
