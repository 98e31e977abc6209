"""Writes a small solid-shape PNG placeholder: png.py out.png WIDTH HEIGHT RRGGBB [circle]"""
import sys, zlib, struct
out, w, h, col = sys.argv[1], int(sys.argv[2]), int(sys.argv[3]), sys.argv[4]
circle = len(sys.argv) > 5 and sys.argv[5] == "circle"
r, g, b = (int(col[i:i+2], 16) for i in (0, 2, 4))
rows = b""
for y in range(h):
    rows += b"\0"
    for x in range(w):
        inside = True
        if circle:
            cx, cy, rad = (w-1)/2, (h-1)/2, min(w, h)/2
            inside = (x-cx)**2 + (y-cy)**2 <= rad*rad
        rows += bytes((r, g, b, 255 if inside else 0))
def chunk(t, d): return struct.pack(">I", len(d)) + t + d + struct.pack(">I", zlib.crc32(t + d) & 0xffffffff)
png = b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", w, h, 8, 6, 0, 0, 0)) + chunk(b"IDAT", zlib.compress(rows)) + chunk(b"IEND", b"")
open(out, "wb").write(png)
