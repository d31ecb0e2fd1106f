#!/usr/bin/env python3
"""Writes src/main/res/values/public.xml: pins the id of every resource that the code holds as a
number (anim aside: see below), for the resources that are defined (in src/main/res or in an AAR's res under target/aar-res).
The numbers come from the first commit's R$*.java pieces (which stay out of the compile) and from
build/pinned-literals.txt (type name value), for numbers written in the code with no R$ name."""
import glob, os, re, sys

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
os.chdir(root)
pins = {}
for path in glob.glob('src/main/java/**/R$*.java', recursive=True):
    rtype = os.path.basename(path)[2:].split('.')[0]
    text = re.sub(r'/\*.*?\*/|//[^\n]*', '', open(path, encoding='utf-8').read(), flags=re.S)
    for name, value in re.findall(r'\b([A-Za-z_][A-Za-z0-9_]*)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;', text):
        pins[(rtype, name)] = int(value, 0)
if os.path.exists('build/pinned-literals.txt'):
    for line in open('build/pinned-literals.txt', encoding='utf-8'):
        if line.strip() and not line.startswith('#'):
            rtype, name, value = line.split()[:3]
            pins[(rtype, name)] = int(value, 0)

defined = set()
VALUE_TAGS = {'string': 'string', 'color': 'color', 'dimen': 'dimen', 'style': 'style', 'integer': 'integer',
              'bool': 'bool', 'array': 'array', 'string-array': 'array', 'integer-array': 'array',
              'plurals': 'plurals', 'attr': 'attr', 'drawable': 'drawable'}
res_dirs = ['src/main/res'] + sorted(glob.glob(os.environ.get('AAR_RES', 'target/aar-res') + '/*/res'))
for res in res_dirs:
    for d in glob.glob(res + '/*'):
        base = os.path.basename(d).split('-')[0]
        for f in glob.glob(d + '/*'):
            if base == 'values':
                if os.path.basename(f) == 'public.xml':
                    continue
                text = open(f, encoding='utf-8').read()
                for tag, name in re.findall(r'<(string|color|dimen|style|integer|bool|array|string-array|integer-array|plurals|attr|drawable)\s[^>]*?name="([^"]+)"', text):
                    defined.add((VALUE_TAGS[tag], name))
                for attrs in re.findall(r'<item\s([^>]*)>', text):
                    t = re.search(r'type="([^"]+)"', attrs)
                    n = re.search(r'name="([^"]+)"', attrs)
                    if t and n:
                        defined.add((t.group(1), n.group(1)))
            else:
                defined.add((base, os.path.basename(f).split('.')[0]))
                if f.endswith('.xml'):
                    for name in re.findall(r'"@\+id/([A-Za-z0-9_]+)"', open(f, encoding='utf-8', errors='replace').read()):
                        defined.add(('id', name))

# R names write a style's dots as underscores
real = {(t, n.replace('.', '_')): n for t, n in defined}
lines = ['<?xml version="1.0" encoding="utf-8"?>',
         '<!-- Written by build/pin-ids.py: do not edit. The ids the code holds as numbers. -->', '<resources>']
for (rtype, name), value in sorted(pins.items(), key=lambda kv: kv[1]):
    # aapt wants attr as type 1, where the numbers give anim; no code holds an anim id as a number
    if rtype == 'id':  # an id is only a name: each pinned one is declared here
        lines.append(f'    <item type="id" name="{name}" />')
    if ((rtype, name) in real or rtype == 'id') and rtype != 'anim':
        lines.append(f'    <public type="{rtype}" name="{real.get((rtype, name), name)}" id="0x{value:08x}" />')
lines.append('</resources>')
out = '\n'.join(lines) + '\n'
path = 'src/main/res/values/public.xml'
if not os.path.exists(path) or open(path, encoding='utf-8').read() != out:
    with open(path + '.tmp%d' % os.getpid(), 'w', encoding='utf-8') as f:
        f.write(out)
    os.replace(f.name, path)
