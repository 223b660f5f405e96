function r = fittingMultiS(x1, y1, a01, b01, c01, x2, y2, a02, b02, c02)
% FITTINGMULTIS  Fits two series with FITTING; row k of r is [a b c rmse]
% of series k.
r = zeros(2, 4);
[r(1, 1), r(1, 2), r(1, 3), r(1, 4)] = fitting(x1, y1, a01, b01, c01);
[r(2, 1), r(2, 2), r(2, 3), r(2, 4)] = fitting(x2, y2, a02, b02, c02);
end
