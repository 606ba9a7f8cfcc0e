#!/usr/bin/env python3
"""Gradle-like resolution of Android (AAR + jar) dependencies for a Maven build.

Why: Google/androidx POMs often declare AAR dependencies without <type>aar</type> (Maven then
looks for a .jar that does not exist), use exact "ranges" like [1.7.0,1.7.0] that make Maven's
conflict resolution fail, and Maven's "nearest wins" can pick versions lower than a library
needs.  Gradle resolves "highest wins" and reads the packaging from Gradle module metadata.

What it does (offline, on ~/.m2):
  * BFS from ROOTS (g:a:v) reading the POMs and Gradle .module files in ~/.m2; missing ones are
    downloaded by Maven in batches (fetch_poms) and the resolution is repeated until nothing new,
  * highest version wins, dependencyManagement entries of visited POMs act as constraints
    (Gradle publishes its alignment constraints there),
  * scope compile+runtime, optional skipped, the type comes from the dependency POM's
    <packaging> (aar/jar), not from the declaring POM,
  * prints a flat list of <dependency> elements, each with an exclusion of *:* (a lock list).
Usage: aar-lock.py g:a:v ... [--exclude g:a ...] [--pin g:a:v ...]
"""
import os, re, sys
import xml.etree.ElementTree as ET
M2 = os.path.expanduser(os.environ.get('M2_REPO', '~/.m2/repository'))
NS = '{http://maven.apache.org/POM/4.0.0}'

def vkey(v):
    parts = re.split(r'[.\-]', v)
    out = []
    for p in parts:
        if p.isdigit():
            out.append((2, int(p), ''))
        else:
            q = p.lower()
            rank = {'alpha': -4, 'a': -4, 'beta': -3, 'b': -3, 'rc': -2, 'cr': -2, 'snapshot': -1}
            m = re.match(r'([a-z]+)(\d*)', q)
            if m and m.group(1) in rank:
                out.append((rank[m.group(1)], int(m.group(2) or 0), ''))
            else:
                out.append((1, 0, q))
    while out and out[-1] == (2, 0, ''):
        out.pop()
    return out

def pom_path(g, a, v):
    return os.path.join(M2, *g.split('.'), a, v, f'{a}-{v}.pom')

_cache = {}
def load_pom(g, a, v):
    k = (g, a, v)
    if k in _cache:
        return _cache[k]
    p = pom_path(g, a, v)
    res = None
    if os.path.exists(p):
        try:
            root = ET.parse(p).getroot()
        except ET.ParseError:
            root = None
        if root is not None:
            res = parse(root, g, a, v)
    _cache[k] = res
    return res

def t(e, tag):
    if e is None:
        return None
    x = e.find(NS + tag)
    return x.text.strip() if x is not None and x.text else None

def parse(root, g, a, v):
    props = {'project.version': v, 'project.groupId': g, 'version': v, 'pom.version': v}
    parent = root.find(NS + 'parent')
    pprops = {}
    if parent is not None:
        pp = load_pom(t(parent, 'groupId'), t(parent, 'artifactId'), t(parent, 'version'))
        if pp:
            pprops = pp['props']
            props['project.parent.version'] = t(parent, 'version')
    allp = dict(pprops); allp.update(props)
    pe = root.find(NS + 'properties')
    if pe is not None:
        for c in pe:
            allp[c.tag.replace(NS, '')] = (c.text or '').strip()
    def sub(s):
        if s is None:
            return None
        for _ in range(5):
            s2 = re.sub(r'\$\{([^}]+)\}', lambda m: allp.get(m.group(1), m.group(0)), s)
            if s2 == s:
                break
            s = s2
        return s
    deps = []
    de = root.find(NS + 'dependencies')
    if de is not None:
        for d in de.findall(NS + 'dependency'):
            deps.append(dict(g=sub(t(d, 'groupId')), a=sub(t(d, 'artifactId')), v=sub(t(d, 'version')),
                             type=t(d, 'type') or 'jar', scope=t(d, 'scope') or 'compile',
                             optional=(t(d, 'optional') == 'true'), classifier=t(d, 'classifier'),
                             excl=[(t(x, 'groupId'), t(x, 'artifactId')) for x in d.findall(f'{NS}exclusions/{NS}exclusion')]))
    mgmt = []
    dm = root.find(f'{NS}dependencyManagement/{NS}dependencies')
    if dm is not None:
        for d in dm.findall(NS + 'dependency'):
            if (t(d, 'scope') or '') == 'import':
                continue
            mgmt.append((sub(t(d, 'groupId')), sub(t(d, 'artifactId')), sub(t(d, 'version'))))
    return dict(packaging=t(root, 'packaging') or 'jar', deps=deps, mgmt=mgmt, props=allp)

def gradle_variant(g, a, v):
    """Reads Gradle module metadata (.module) like Gradle does for an Android consumer: picks the
    androidJvm (release) runtime variant, else the jvm one, else the plain java-runtime one.
    Returns (redirect_or_None, deps, constraints) or None when there is no .module file."""
    import json
    p = os.path.join(M2, *g.split('.'), a, v, f'{a}-{v}.module')
    if not os.path.exists(p):
        return None
    try:
        meta = json.load(open(p))
    except Exception:
        return None
    def ver(d):
        vv = d.get('version') or {}
        return vv.get('strictly') or vv.get('requires') or vv.get('prefer')
    variants = [var for var in meta.get('variants', [])
                if var.get('attributes', {}).get('org.gradle.usage') == 'java-runtime'
                and var.get('attributes', {}).get('org.gradle.category', 'library') == 'library'
                and 'debug' not in var.get('name', '').lower()]
    for plat in ('androidJvm', 'jvm', None):
        for var in variants:
            if var.get('attributes', {}).get('org.jetbrains.kotlin.platform.type') != plat:
                continue
            if 'available-at' in var:
                r = var['available-at']
                return ([dict(g=r['group'], a=r['module'], v=r['version'])], [], [])
            deps = [dict(g=d['group'], a=d['module'], v=ver(d), excl=d.get('excludes', [])) for d in var.get('dependencies', [])]
            cons = [(d['group'], d['module'], ver(d)) for d in var.get('dependencyConstraints', [])]
            return (None if var.get('files') else [], deps, cons)
    return None

def clean_version(v):
    if v is None:
        return None
    v = v.strip()
    if v[:1] in '[(':
        inner = v.strip('[]()')
        lo = inner.split(',')[0].strip()
        return lo or inner.split(',')[-1].strip()
    return v

def main(argv):
    roots, excludes, pins = [], set(), {}
    mode = 'root'
    for x in argv:
        if x == '--exclude': mode = 'ex'; continue
        if x == '--pin': mode = 'pin'; continue
        if mode == 'root': roots.append(x.split(':'))
        elif mode == 'ex': excludes.add(x)
        else:
            g, a, v = x.split(':'); pins[f'{g}:{a}'] = v
    chosen = {}        # ga -> version
    constraints = {}   # ga -> max constraint version
    missing = set()
    classifiers = {}
    metadata_roots = set()   # KMP roots: their jar holds only metadata, the classes live elsewhere
    def want(ga, v):
        if ga in excludes or not v:
            return False
        if ga in pins:
            v = pins[ga]
        cur = chosen.get(ga)
        if cur is None or vkey(v) > vkey(cur):
            chosen[ga] = v
            return True
        return False
    for r in roots:
        want(f'{r[0]}:{r[1]}', r[2])
    changed = True
    while changed:
        changed = False
        missing = set()
        # apply constraints for modules present
        for ga, cv in list(constraints.items()):
            if ga in chosen and ga not in pins and vkey(cv) > vkey(chosen[ga]):
                chosen[ga] = cv; changed = True
        for ga, v in list(chosen.items()):
            g, a = ga.split(':')
            pom = load_pom(g, a, v)
            if pom is None:
                missing.add(f'{ga}:{v}')
                continue
            mvar = None
            if 'published-with-gradle-metadata' in open(pom_path(g, a, v), encoding='utf-8', errors='replace').read():
                mp = os.path.join(os.path.dirname(pom_path(g, a, v)), f'{a}-{v}.module')
                if not os.path.exists(mp):
                    missing.add(f'{ga}:{v}@module')
                else:
                    mvar = gradle_variant(g, a, v)
            if mvar is not None:
                redirect, mdeps, mcons = mvar
                if redirect:
                    metadata_roots.add(ga)
                    for r in redirect:
                        if want(f"{r['g']}:{r['a']}", clean_version(r['v'])): changed = True
                    continue
                if redirect == []:
                    metadata_roots.add(ga)      # variant without files of its own
                for (mg, ma, mv) in mcons:
                    if mv:
                        k = f'{mg}:{ma}'
                        if k not in constraints or vkey(mv) > vkey(constraints[k]):
                            constraints[k] = mv
                            if k in chosen: changed = True
                for d in mdeps:
                    if d['v'] and want(f"{d['g']}:{d['a']}", clean_version(d['v'])): changed = True
                continue
            for (mg, ma, mv) in pom['mgmt']:
                if mg and ma and mv and not mv.startswith('$'):
                    k = f'{mg}:{ma}'; mv = clean_version(mv)
                    if k not in constraints or vkey(mv) > vkey(constraints[k]):
                        constraints[k] = mv
                        if k in chosen: changed = True
            for d in pom['deps']:
                if d['optional'] or d['scope'] not in ('compile', 'runtime') or d['type'] == 'pom':
                    continue
                if not d['g'] or not d['a'] or '$' in (d['g'] + d['a']):
                    continue
                if d['classifier']:
                    classifiers[f"{d['g']}:{d['a']}"] = d['classifier']
                if want(f"{d['g']}:{d['a']}", clean_version(d['v'])):
                    changed = True
    out = []
    for ga in sorted(chosen):
        v = chosen[ga]; g, a = ga.split(':')
        pom = load_pom(g, a, v)
        pk = pom['packaging'] if pom else '?'
        if pk == 'pom' or ga in metadata_roots:
            continue   # no classes of its own (KMP root / relocation); what it points to is listed
        d = os.path.dirname(pom_path(g, a, v))
        if pk not in ('aar', 'jar'):
            # 'bundle' etc. -> jar; look at what file exists
            pk = 'aar' if os.path.exists(os.path.join(d, f'{a}-{v}.aar')) else 'jar'
        typ = '<type>aar</type>' if pk == 'aar' else ''
        cl = f"<classifier>{classifiers[ga]}</classifier>" if ga in classifiers else ''
        out.append(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{typ}{cl}'
                   f'<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>')
    print('\n'.join(out))
    # order file for aapt's -S list: dependents before their dependencies
    edges = {}
    for ga, v in chosen.items():
        g, a = ga.split(':'); pom = load_pom(g, a, v)
        edges[ga] = [f"{d['g']}:{d['a']}" for d in (pom['deps'] if pom else []) if f"{d['g']}:{d['a']}" in chosen]
    seen, post = set(), []
    def dfs(n):
        if n in seen: return
        seen.add(n)
        for m in edges.get(n, []): dfs(m)
        post.append(n)
    for r in roots: dfs(f'{r[0]}:{r[1]}')
    for ga in sorted(chosen): dfs(ga)
    order_file = os.environ.get('AAR_ORDER_FILE')
    if order_file:
        with open(order_file, 'w') as f:
            for ga in reversed(post):
                g, a = ga.split(':'); v = chosen[ga]; pom = load_pom(g, a, v)
                if pom and pom['packaging'] == 'aar':
                    f.write(f'{a}-{v}\n')
    if missing:
        print('<!-- POM missing in ~/.m2 (not served or not fetched yet): ' + ', '.join(sorted(missing)) + ' -->')
    sys.stderr.write(f'{len(chosen)} modules, {sum(1 for x in out if "<type>aar" in x)} AARs, missing POMs: {sorted(missing)}\n')

def fetch_poms(gavs):
    """Let Maven download the given POMs (one JVM) into ~/.m2; missing ones are simply absent."""
    import subprocess, tempfile
    d = tempfile.mkdtemp(prefix='aar-lock-')
    def one(x):
        t = 'pom'
        if x.endswith('@module'):
            x, t = x[:-7], 'module'
        g, a, v = x.split(':')
        return (f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>{t}</type>'
                f'<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>')
    deps = ''.join(one(x) for x in gavs)
    open(os.path.join(d, 'pom.xml'), 'w').write(
        '<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
        '<groupId>tmp</groupId><artifactId>fetch</artifactId><version>0</version><packaging>pom</packaging>'
        f'<dependencies>{deps}</dependencies></project>')
    subprocess.run(['mvn', '-q', '-B', '-f', os.path.join(d, 'pom.xml'), 'dependency:resolve',
                    '-Dmdep.skip=false'], stdout=subprocess.DEVNULL, stderr=subprocess.DEVNULL)

if __name__ == '__main__':
    # repeat: resolve, download the POMs that the new versions need, until nothing new arrives
    tried = set()
    while True:
        import io, contextlib
        _cache.clear()
        buf, err = io.StringIO(), io.StringIO()
        with contextlib.redirect_stdout(buf), contextlib.redirect_stderr(err):
            main(sys.argv[1:])
        m = re.search(r"missing POMs: \[(.*)\]", err.getvalue())
        miss = set(x.strip().strip("'") for x in m.group(1).split(',') if x.strip()) if m else set()
        new = miss - tried
        if not new or os.environ.get('AAR_LOCK_OFFLINE'):
            sys.stdout.write(buf.getvalue()); sys.stderr.write(err.getvalue())
            if miss:
                sys.stderr.write('ERROR: these POMs are not served (pick other versions in the roots): %s\n' % sorted(miss))
                sys.exit(1)
            break
        sys.stderr.write(f'fetching {len(new)} POMs: {sorted(new)}\n')
        tried |= new
        fetch_poms(sorted(new))
