"""Rewrites unpacked AAR resources into syntax that Debian's aapt (aapt1) reads,
and declares every id the resources name in a generated values file."""
import os, re, sys

unpacked, generated = sys.argv[1], sys.argv[2]
ids = set()
for root, _, files in os.walk(unpacked):
    if "/res/" not in root + "/":
        continue
    for name in files:
        if not name.endswith(".xml"):
            continue
        path = os.path.join(root, name)
        with open(path, encoding="utf-8") as f:
            text = f.read()
        ids.update(re.findall(r"@\+?id/([A-Za-z0-9_]+)", text))
        fixed = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        fixed = re.sub(r'(<attr\s+)format="[^"]*"\s+(name="android:[^"]+")', r"\1\2", fixed)
        fixed = re.sub(r'(<attr\s+name="android:[^"]+")\s+format="[^"]*"', r"\1", fixed)
        if fixed != text:
            with open(path, "w", encoding="utf-8") as f:
                f.write(fixed)
values = os.path.join(generated, "values")
os.makedirs(values, exist_ok=True)
with open(os.path.join(values, "aar_ids.xml"), "w", encoding="utf-8") as f:
    f.write("<resources>\n")
    for i in sorted(ids):
        f.write(f'  <item type="id" name="{i}"/>\n')
    f.write("</resources>\n")
