#!/usr/bin/env python3
"""Rewrites copied AAR resources in place so that Debian's aapt (API-29 framework-res) links them:
drops android:lStar (API 31), writes <id> as <item type="id">, inlines <macro> values where they
are used, keeps one copy of an attribute declared twice in a declare-styleable, and lets layouts
name ids before they are declared (@+id). Argument: the res/ folder."""
import os, re, sys

res = sys.argv[1]
files = [os.path.join(d, f) for d, _, fs in os.walk(res) for f in fs if f.endswith('.xml')]
text = {f: open(f, encoding='utf-8').read() for f in files}

macro_re = re.compile(r'<macro name="([^"]+)">(.*?)</macro>\s*', re.S)
macros = {}
for f, t in text.items():
    for name, value in macro_re.findall(t):
        macros[name] = value.strip()

def inline(t):
    for _ in range(5):
        new = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), t)
        if new == t:
            break
        t = new
    return t

def dedupe(block):
    seen = set()
    def keep(m):
        name = m.group(1)
        if name in seen or name == 'android:lStar':
            return ''
        seen.add(name)
        return m.group(0)
    return re.sub(r'[ \t]*<attr name="([^"]+)"[^>]*?(?:/>|>.*?</attr>)\s*\n?', keep, block, flags=re.S)

for f, t in text.items():
    new = t
    if '/values' in f:
        new = macro_re.sub('', new)
        new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
        new = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', new)
        new = re.sub(r'[ \t]*<(item|attr)[^>]*name="android:lStar"[^>]*?(/>|>.*?</\1>)\s*\n?', '', new, flags=re.S)
        new = re.sub(r'<declare-styleable.*?</declare-styleable>', lambda m: dedupe(m.group(0)), new, flags=re.S)
        new = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', new)
        new = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', new)
    else:
        new = re.sub(r'"@id/', '"@+id/', new)
    if '@macro/' in new:
        new = inline(new)
    if new != t:
        open(f, 'w', encoding='utf-8').write(new)
