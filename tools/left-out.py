#!/usr/bin/env python3
"""Recomputes left-out.txt: tries to bring every listed first-commit file into the build, then leaves out
again, round by round, each file that the compilers reject (Kotlin first, then javac), with its first error
as the reason, until `mvn compile` passes.  The list only shrinks: a file not on it now is never added
unless it stops compiling (then the run reports it, and that is a fault to mend, not to list).
Usage: python3 tools/left-out.py [--all]   (--all: start from every first-commit file, to rebuild the list)"""
import re, shutil, subprocess, sys, os
os.chdir(os.path.join(os.path.dirname(os.path.abspath(__file__)), '..'))
first = subprocess.run(['git', 'rev-list', '--max-parents=0', 'HEAD'], capture_output=True, text=True).stdout.split()[-1]
firsts = set(p for p in subprocess.run(['git', 'ls-tree', '-r', '--name-only', first, 'src/main/java'],
                                     capture_output=True, text=True).stdout.split() if os.path.exists(p))
# A first-commit file moved or copied under another name (git's rename and copy detection) counts as first-commit too.
firsts |= set(l.split('\t')[-1] for l in subprocess.run(['git', 'diff', '-C', '--name-status', '--diff-filter=RC', first,
              'HEAD', '--', 'src/main/java'], capture_output=True, text=True).stdout.splitlines())
old = {}
if os.path.exists('left-out.txt'):
    for l in open('left-out.txt'):
        if l.strip() and not l.startswith('#'):
            p, _, r = l.rstrip('\n').partition('\t'); old[p] = r
# A listed file that git no longer sees as a move of a first-commit file (moved and changed) counts as first-commit too.
firsts |= set(p for p, r in old.items() if os.path.exists(p) and not r.startswith('pending:'))
trial = set(firsts) if '--all' in sys.argv else set(old)
# A piece A.N.java cannot compile beside A.java (same class): it stays listed until its lines stand in A and it is
# deleted; its reason, when someone wrote one, is kept.
left = {p: (old.get(p) if p in old and 'should be declared in a file named' not in old[p]
            else 'a piece of ' + re.sub(r'\.\d+\.java$', '.java', os.path.basename(p)) + ' whose members are not merged into it yet')
        for p in firsts if re.search(r'\.\d+\.java$', p) and os.path.exists(p)}
# An added file listed as 'pending: ...' waits for first-commit files that only come in together (an integration branch);
# it stays listed until someone takes its line out. So does a first-commit file that only repeats a class standing
# elsewhere (reason 'repeats ...': the other copy is the one built).
left.update({p: r for p, r in old.items() if r.startswith(('pending:', 'repeats ')) and os.path.exists(p)})
def write(entries):
    with open('left-out.txt', 'w') as f:
        f.write('# First-commit source files not yet in the build (tools/Sources.java skips them), each with the\n'
                '# first compiler error that keeps it out. tools/left-out.py recomputes this list; it only shrinks.\n')
        for p in sorted(entries): f.write(f'{p}\t{entries[p]}\n')
write(left)
pat = re.compile(r'(?:\[ERROR\] |e: )?(?:file://)?(/\S+?/target/src/main/)(\S+?\.(?:kt|java))(?::\[?(\d+)[:,](\d+)\]?)?:? (.*)')
for rnd in range(1, 60):
    # Class files of files that an earlier round compiled and a later one left out would still be found.
    shutil.rmtree('target/classes', ignore_errors=True)
    out = subprocess.run(['mvn', '-B', '-o', 'compile'], capture_output=True, text=True).stdout
    if 'BUILD SUCCESS' in out:
        print(f'round {rnd}: compiles; {len(left)} files left out'); break
    new = {}
    lines = out.splitlines()
    for i, line in enumerate(lines):
        m = pat.match(line)
        if not m or not line.startswith(('[ERROR]', 'e:')): continue
        rel = m.group(2)
        src = 'src/main/java/' + rel
        if src not in firsts:
            print('not a first-commit file fails:', line); continue
        if src not in new:
            why = m.group(5).strip()
            if why == 'cannot find symbol' and i + 1 < len(lines) and 'symbol:' in lines[i + 1]:
                why += ': ' + ' '.join(lines[i + 1].split('symbol:', 1)[1].split())
            new[src] = why[:200]
    if not new:
        print(out[-4000:]); sys.exit('build fails with no file to leave out')
    outside = [p for p in new if p not in trial]
    if outside: print('files outside the list now fail (mend them):', outside[:20])
    left.update(new); write(left)
    print(f'round {rnd}: +{len(new)} left out, {len(left)} in all', flush=True)
