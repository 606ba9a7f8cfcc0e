#!/bin/bash
# Regenerates the block between <!-- BEGIN android-lock --> and <!-- END android-lock --> in pom.xml
set -euo pipefail
cd "$(dirname "$0")/.."
roots=$(grep -v '^#' tools/android-roots.txt | grep . | tr '\n' ' ')
block=$(AAR_ORDER_FILE=tools/aar-order.txt python3 tools/aar-lock.py $roots)
python3 - "$block" <<'PY'
import sys, re
block = sys.argv[1]
s = open('pom.xml').read()
s = re.sub(r'(<!-- BEGIN android-lock[^>]*-->\n).*?<!-- END android-lock -->',
           lambda m: m.group(1) + block.rstrip() + '\n    <!-- END android-lock -->', s, flags=re.S)
open('pom.xml', 'w').write(s)
PY
