#!/usr/bin/env python3
"""Lists the start's reach: the left-out files (left-out.txt) that the start files need, directly or through other
left-out files, by a textual scan of the class names each file names (same package, imports, and app.core names that
files in b and core use unqualified). An over-approximation, for planning; the compilers decide.
Usage: python3 tools/start-reach.py [START_FILE ...] > reach.txt"""
import os, re, sys
os.chdir(os.path.join(os.path.dirname(os.path.abspath(__file__)), '..'))
left = [l.split('\t')[0] for l in open('left-out.txt') if l.strip() and not l.startswith('#')]
# a piece A.N.java is not the class A (A.java is): pieces stay out until merged into A
left = [p for p in left if os.path.exists(p) and not re.search(r'\.\d+\.java$', p)]
decl = {}  # (package, name) -> file
info = {}
kdecl = re.compile(r'^(?:(?:public|internal|private|abstract|open|sealed|data|enum|annotation|fun|inline|value)\s+)*'
                   r'(?:class|interface|object|typealias)\s+([A-Za-z_]\w*)', re.M)
for p in left:
    src = open(p, encoding='utf-8', errors='replace').read()
    m = re.search(r'^\s*package\s+([\w.]+)', src, re.M)
    pkg = m.group(1) if m else ''
    base = os.path.basename(p).split('.')[0]
    names = {base}
    if p.endswith('.kt'):
        names |= set(kdecl.findall(src)); names.add(base + 'Kt')
    for n in names: decl.setdefault((pkg, n), p)
    imports = re.findall(r'^\s*import\s+(?:static\s+)?([\w.]+)(\.\*)?', src, re.M)
    body = re.sub(r'"(?:\\.|[^"\\])*"', '""', src)
    info[p] = (pkg, imports, set(re.findall(r'\b([A-Z]\w*)\b', body)))
def deps(p):
    pkg, imports, toks = info[p]
    out = set()
    imp = {i.rsplit('.', 1)[-1]: i.rsplit('.', 1)[0] for i, star in imports if not star}
    stars = [i for i, star in imports if star]
    for t in toks:
        for q in [pkg] + ([imp[t]] if t in imp else []) + stars + (['app.core'] if pkg in ('b', 'core') else []):
            f = decl.get((q, t))
            if f and f != p: out.add(f)
    return out
starts = sys.argv[1:] or ['src/main/java/app/core/ActivityBase.java', 'src/main/java/app/core/AppInitializer.java',
                          'src/main/java/app/core/StartupInitializer.java',
                          # the DI container's modules, which KoinInitializer loads at the start
                          'src/main/java/app/core/ModuleRegistry.java']
seen, todo = set(starts), list(starts)
while todo:
    for d in deps(todo.pop()):
        if d not in seen: seen.add(d); todo.append(d)
for p in sorted(seen): print(p)
